package telnerex.table;

import java.util.Objects;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/** Helpers for the columns of tables. */
public class TableUtilities {

	private static final TableUtilities INSTANCE = new TableUtilities();

	private TableUtilities() {
	}

	public static TableUtilities getInstance() {
		return INSTANCE;
	}

	/** Hides the view column whose header is {@code headerTitle}; does nothing if there is none. */
	public void removeColumn(JTable table, String headerTitle) {
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++) {
			if (Objects.equals(columns.getColumn(i).getHeaderValue(), headerTitle)) {
				table.removeColumn(columns.getColumn(i));
				return;
			}
		}
	}
}
