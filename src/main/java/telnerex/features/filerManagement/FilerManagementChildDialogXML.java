package telnerex.features.filerManagement;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PDialog;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.msgs.EVGui.MMSMConfigs;

/**
 * Adds or edits one array of the array management: its name, kind and credentials. OK hands the
 * array to the panel, which reloads the lists.
 */
public class FilerManagementChildDialogXML extends PDialog {

	private final filerUserNamePanelXML panel;
	private final FilerElement element;
	private final JTextField nameTf = new JTextField(24);
	private final JCheckBox dfmCb = new JCheckBox(FilerManagementStringBank.DFM_Server.getI18n());
	private final UserPassword userPassword = new UserPassword();
	private final CredentialEntity credential = new CredentialEntity();
	private final UserPasswordPanel userPasswordPanel;

	/** Adds a new array, associated with the panel's entity. */
	public FilerManagementChildDialogXML(filerUserNamePanelXML panel, boolean bNasClient) {
		this(panel, null, bNasClient);
	}

	/** Edits {@code element}; {@code bNasClient} is set for a NAS client, whose form is the same. */
	public FilerManagementChildDialogXML(filerUserNamePanelXML panel, FilerElement element, boolean bNasClient) {
		super(panel.getContext(), SwingUtilities.getWindowAncestor(panel));
		this.panel = panel;
		this.element = element;
		setTitle(FilerManagementStringBank.Array_Properties.getI18n());
		if (element != null) {
			nameTf.setText(element.getName());
			dfmCb.setSelected(element.isDFMServerXML());
			userPassword.setUserName(element.getUserName());
			userPassword.setPassword(element.getPassword());
			userPassword.setConfirmPassword(element.getPassword());
			if (element.getCredential() != null) {
				credential.setCredentialId(element.getCredential().getCredentialId());
				credential.setCredentialName(element.getCredential().getCredentialName());
			}
		}
		userPasswordPanel = new UserPasswordPanel(userPassword, this, panel.getContext(), credential, new MMSMConfigs(),
				null, null, 0, null);
		JPanel form = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.Array_Name.getI18n()), nameTf);
		LayoutUtils.addRow(form, dfmCb);
		LayoutUtils.addRow(form, userPasswordPanel);
		getContentPane().add(form, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Refuses an empty name; otherwise fills the array, hands it to the panel and closes. */
	protected void okButtonActionPerformed(ActionEvent e) {
		String name = nameTf.getText().trim();
		if (name.isEmpty()) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Enter_Array_Name.getI18n(), null);
			return;
		}
		FilerElement fe = element;
		if (fe == null) {
			fe = new FilerElement();
			MMSMAssocType type = panel.getMmsmAssocType();
			fe.setAssocType(type);
			if (type == MMSMAssocType.MMSM_AT_COPY)
				fe.setCopyId(panel.getId());
			else if (type == MMSMAssocType.MMSM_AT_SUBCLIENT)
				fe.setAppId(panel.getId());
			else if (type == MMSMAssocType.MMSM_AT_CLIENT)
				fe.setClientId(panel.getId());
		}
		fe.setName(name);
		fe.setDFMServer(dfmCb.isSelected());
		UserPassword up = userPasswordPanel.getBeanObject();
		fe.setUserName(up.getUserName());
		fe.setPassword(up.getPassword());
		fe.setCredential(credential);
		panel.addFilerElement(fe);
		super.okButtonActionPerformed(e);
	}
}
