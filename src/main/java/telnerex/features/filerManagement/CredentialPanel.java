package telnerex.features.filerManagement;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.CredentialList;
import telnerex.msgs.CvEntities.GetCredentialsReq;
import telnerex.msgs.EVGui.MMSMConfigs;
import telnerex.net.XMLServerObject;

/**
 * The credential editor: either a saved credential is picked, or a user name and a password with
 * its confirmation are typed; a valid typed entry is written into the given UserPassword.
 */
public class CredentialPanel extends JPanel {

	private final UserPassword userPassword;
	private final MMSMConfigs configs;
	private final JRadioButton savedRb = new JRadioButton(FilerManagementStringBank.Use_Saved_Credential.getI18n());
	private final JRadioButton typedRb = new JRadioButton(FilerManagementStringBank.Use_User_Name_And_Password.getI18n());
	private final JComboBox<CredentialEntity> credentialCb = new JComboBox<CredentialEntity>();
	private final JTextField userNameTf = new JTextField(24);
	private final JPasswordField passwordPf = new JPasswordField(24);
	private final JPasswordField confirmPf = new JPasswordField(24);
	private final CredentialEntity cred;

	/**
	 * {@code cred} is the credential linked now (id above 0) or none; null labels take the default
	 * texts. {@code vendorId} and {@code authMode} select vendor options, which the panel does not show yet.
	 */
	public CredentialPanel(UserPassword up, CredentialEntity cred, String title, MMSMConfigs configs,
			String arrayUserNameLabel, String arrayPasswordLabel, int vendorId, String authMode) {
		super(new GridBagLayout());
		this.userPassword = up;
		this.configs = configs;
		this.cred = cred;
		setBorder(new TitledBorder(title));
		ButtonGroup group = new ButtonGroup();
		group.add(savedRb);
		group.add(typedRb);
		credentialCb.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
				Object text = value instanceof CredentialEntity ? ((CredentialEntity) value).getCredentialName() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		userNameTf.setText(up.getUserName());
		passwordPf.setText(text(up.getPassword()));
		confirmPf.setText(text(up.getPassword()));
		(cred != null && cred.getCredentialId() > 0 ? savedRb : typedRb).setSelected(true);
		savedRb.addItemListener(e -> updateEnabled());
		updateEnabled();

		LayoutUtils.addRow(this, savedRb, credentialCb);
		LayoutUtils.addRow(this, typedRb);
		LayoutUtils.addRow(this, new JSLabel(label(arrayUserNameLabel, FilerManagementStringBank.User_Name)), userNameTf);
		LayoutUtils.addRow(this, new JSLabel(label(arrayPasswordLabel, FilerManagementStringBank.Password)), passwordPf);
		LayoutUtils.addRow(this, new JSLabel(FilerManagementStringBank.Confirm_Password.getI18n()), confirmPf);
	}

	private static String label(String text, FilerManagementStringBank fallback) {
		return text == null || text.isEmpty() ? fallback.getI18n() : text;
	}

	private static String text(byte[] bytes) {
		return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
	}

	private void updateEnabled() {
		boolean typed = !savedRb.isSelected();
		credentialCb.setEnabled(!typed);
		userNameTf.setEnabled(typed);
		passwordPf.setEnabled(typed);
		confirmPf.setEnabled(typed);
	}

	/**
	 * Loads the credentials saved on the CommServe of {@code context}, the linked one selected;
	 * {@code owner} is the parent of an error.
	 */
	public void setUserCredentialInfo(PDialog owner, IContext context) {
		Object answer = XMLServerObject.getInstance(context).sendRequestAndHandleError(new GetCredentialsReq(), owner, null);
		if (answer instanceof CredentialList)
			for (CredentialEntity c : ((CredentialList) answer).getCredentials()) {
				credentialCb.addItem(c);
				if (cred != null && c.getCredentialId() == cred.getCredentialId())
					credentialCb.setSelectedItem(c);
			}
		savedRb.setEnabled(credentialCb.getItemCount() > 0);
		if (!savedRb.isEnabled())
			typedRb.setSelected(true);
	}

	/**
	 * Checks the entry and shows why it is refused: a saved credential must be picked, or the user
	 * name must not be empty and the confirmation must equal the password. A valid typed entry is
	 * written into the UserPassword.
	 */
	public boolean checkValidCredential() {
		if (savedRb.isSelected()) {
			if (credentialCb.getSelectedItem() != null)
				return true;
			Utilities.showErrorMessage(this, FilerManagementStringBank.Select_Credential.getI18n(), null);
			return false;
		}
		String name = userNameTf.getText().trim();
		char[] password = passwordPf.getPassword();
		char[] confirm = confirmPf.getPassword();
		if (name.isEmpty()) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.User_Name_Cannot_Be_Empty.getI18n(), null);
			return false;
		}
		if (!Arrays.equals(password, confirm)) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Passwords_Do_Not_Match.getI18n(), null);
			return false;
		}
		userPassword.setUserName(name);
		userPassword.setPassword(new String(password).getBytes(StandardCharsets.UTF_8));
		userPassword.setConfirmPassword(new String(confirm).getBytes(StandardCharsets.UTF_8));
		return true;
	}

	/** Whether the saved-credential choice is active. */
	public boolean isUserCRSelected() {
		return savedRb.isSelected();
	}

	/** The saved credential picked, or null. */
	public CredentialEntity getUserCR() {
		return (CredentialEntity) credentialCb.getSelectedItem();
	}

	/** Copies the edited vendor options into the configs; the panel edits none yet, so nothing changes. */
	public void saveSnapConfigs() {
	}
}
