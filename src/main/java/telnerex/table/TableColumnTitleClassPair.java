package telnerex.table;

/** The title and the value class of a table column. */
public class TableColumnTitleClassPair {

	private final String title;
	private final Class<?> columnClass;

	public TableColumnTitleClassPair(String title, Class<?> columnClass) {
		this.title = title;
		this.columnClass = columnClass;
	}

	public String getTitle() {
		return title;
	}

	public Class<?> getColumnClass() {
		return columnClass;
	}
}
