package telnerex.cte.component.dock;

/** The context of one CommCell connection: the key by which per-CommCell objects are found. */
public interface IContext {

	/** The URL of this CommCell's CommServe, ending with "/". */
	String getCommServeURL();
}
