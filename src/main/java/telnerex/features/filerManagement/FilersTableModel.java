package telnerex.features.filerManagement;

import javax.swing.table.AbstractTableModel;

/** Table model of filer elements, one row each: name, user name and type; it reads its list live. */
public class FilersTableModel extends AbstractTableModel {

	private static final String[] COLUMNS = {
		FilerManagementStringBank.Array_Name.getI18n(),
		FilerManagementStringBank.User_Name.getI18n(),
		FilerManagementStringBank.Type.getI18n() };

	private FilerInfoList list;

	/** The list shown; null shows no rows. */
	public void setTableData(FilerInfoList list) {
		this.list = list;
	}

	public int getRowCount() {
		return list == null ? 0 : list.rowCount();
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	public String getColumnName(int column) {
		return COLUMNS[column];
	}

	public Object getValueAt(int row, int column) {
		FilerElement element = elementAt(row);
		if (element == null)
			return null;
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			return element.getUserName();
		default:
			return element.isDFMServer() ? FilerManagementStringBank.DFM_Server.getI18n() : FilerManagementStringBank.Array.getI18n();
		}
	}

	FilerElement elementAt(int row) {
		return list == null ? null : list.elementAt(row);
	}
}
