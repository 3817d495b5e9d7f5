package telnerex.net;

/** An id with its name (e.g. an account). */
public class IdNameItem {

	private final long id;
	private final String name;

	public IdNameItem(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
