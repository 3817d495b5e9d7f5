package telnerex.features.filerManagement;

import telnerex.msgs.CvEntities.CredentialEntity;

/** Table model of the arrays of the array management: as FilersTableModel, naming a linked saved credential as the user. */
public class FilersTableModelXML extends FilersTableModel {

	public Object getValueAt(int row, int column) {
		if (column == USER_NAME) {
			FilerElement element = elementAt(row);
			CredentialEntity credential = element == null ? null : element.getCredential();
			if (credential != null && credential.getCredentialId() > 0)
				return credential.getCredentialName();
		}
		return super.getValueAt(row, column);
	}

	String typeOf(FilerElement element) {
		return element.isDFMServerXML() ? FilerManagementStringBank.DFM_Server.getI18n() : FilerManagementStringBank.Array.getI18n();
	}
}
