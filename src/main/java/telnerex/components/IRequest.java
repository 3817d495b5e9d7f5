package telnerex.components;

/** A request that runs in the background and holds resources until it ends. */
public interface IRequest {

	/** Frees what the request holds (e.g. a node's loading lock); may be called more than once. */
	void releaseResource();
}
