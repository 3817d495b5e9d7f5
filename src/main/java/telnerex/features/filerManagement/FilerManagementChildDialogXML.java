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
import telnerex.msgs.EVGui.MMSMConfigs;

/**
 * Adds or edits one array of the array management: its name, vendor, control host, kind and
 * credentials. OK sends the array to the CommServe and hands it to the panel, which reloads the lists.
 */
public class FilerManagementChildDialogXML extends PDialog {

	private final filerUserNamePanelXML panel;
	private final FilerElement element;
	private final JTextField nameTf = new JTextField(24);
	private final JTextField vendorTf = new JTextField(24);
	private final JTextField controlHostTf = new JTextField(24);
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
			vendorTf.setText(element.getVendor());
			controlHostTf.setText(element.getControlHost());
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
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.Vendor.getI18n()), vendorTf);
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.Control_Host.getI18n()), controlHostTf);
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
			fe.setAssociation(panel.getMmsmAssocType(), panel.getId());
		}
		fe.setName(name);
		fe.setVendor(vendorTf.getText().trim());
		fe.setControlHost(controlHostTf.getText().trim());
		fe.setDFMServer(dfmCb.isSelected());
		UserPassword up = userPasswordPanel.getBeanObject();
		fe.setUserName(up.getUserName());
		fe.setPassword(up.getPassword());
		fe.setCredential(credential);
		if (!new ArrayService(getContext()).sendFilerInfo(fe))
			return;
		panel.addFilerElement(fe);
		super.okButtonActionPerformed(e);
	}
}
