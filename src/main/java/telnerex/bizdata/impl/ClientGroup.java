package telnerex.bizdata.impl;

/** A client computer group of the CommCell. */
public class ClientGroup {

	private final int id;
	private final String name;

	public ClientGroup(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
