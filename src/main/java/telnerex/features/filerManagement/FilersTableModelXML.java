/*
 * Shows each array in five columns and reads rows through the parent's elementAt, so a missing
 * list or row gives null cells; the user column prefers a linked saved credential's name over the
 * element's own user name.
 */
package telnerex.features.filerManagement;

import telnerex.msgs.CvEntities.CredentialEntity;

/** Table model of the arrays of the array management: name, vendor, control host, user (a linked saved credential by its name) and type. */
public class FilersTableModelXML extends FilersTableModel {

	/**
	 * These headers hide the parent's three, and getColumnCount and getColumnName are overridden
	 * so the table uses these five.
	 */
	private static final String[] COLUMNS = {
		FilerManagementStringBank.Array_Name.getI18n(),
		FilerManagementStringBank.Vendor.getI18n(),
		FilerManagementStringBank.Control_Host.getI18n(),
		FilerManagementStringBank.User_Name.getI18n(),
		FilerManagementStringBank.Type.getI18n() };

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
		CredentialEntity credential = element.getCredential();
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			return element.getVendor();
		case 2:
			return element.getControlHost();
		case 3:
			// A linked credential counts only with a positive id: id 5 shows its credential name,
			// while id 0 or no credential falls back to the element's user name.
			return credential != null && credential.getCredentialId() > 0 ? credential.getCredentialName() : element.getUserName();
		default:
			return element.isDFMServerXML() ? FilerManagementStringBank.DFM_Server.getI18n() : FilerManagementStringBank.Array.getI18n();
		}
	}
}
