package telnerex.snrconfig;

/** The title and the value class of a table column. */
public class TableColumnPair {

	private final String title;
	private final Class<?> type;

	public TableColumnPair(String title, Class<?> type) {
		this.title = title;
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public Class<?> getType() {
		return type;
	}
}
