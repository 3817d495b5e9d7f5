package telnerex.features.filerManagement;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PDialog;

/** Adds or edits one filer record; OK hands the record to the panel, which sends it to the CommServe. */
public class FilerManagementChildDialog extends PDialog {

	private final filerUserNamePanel panel;
	private final FilerElement element;
	private final JTextField nameTf = new JTextField(24);
	private final JTextField userNameTf = new JTextField(24);
	private final JPasswordField passwordPf = new JPasswordField(24);
	private final JCheckBox dfmCb = new JCheckBox(FilerManagementStringBank.DFM_Server.getI18n());

	/** Adds a new filer record. */
	public FilerManagementChildDialog(filerUserNamePanel panel, boolean nasAppType) {
		this(panel, null, nasAppType);
	}

	/** Edits {@code element}; {@code nasAppType} is set for a NAS agent, whose form is the same. */
	public FilerManagementChildDialog(filerUserNamePanel panel, FilerElement element, boolean nasAppType) {
		super(panel.getContext(), SwingUtilities.getWindowAncestor(panel));
		this.panel = panel;
		this.element = element;
		setTitle(FilerManagementStringBank.Array_Properties.getI18n());
		if (element != null) {
			nameTf.setText(element.getName());
			userNameTf.setText(element.getUserName());
			passwordPf.setText(element.getPassword() == null ? "" : new String(element.getPassword(), StandardCharsets.UTF_8));
			dfmCb.setSelected(element.isDFMServer());
		}
		JPanel form = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.Array_Name.getI18n()), nameTf);
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.User_Name.getI18n()), userNameTf);
		LayoutUtils.addRow(form, new JSLabel(FilerManagementStringBank.Password.getI18n()), passwordPf);
		LayoutUtils.addRow(form, dfmCb);
		getContentPane().add(form, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Refuses an empty name; otherwise fills the record, hands it to the panel and closes. */
	protected void okButtonActionPerformed(ActionEvent e) {
		String name = nameTf.getText().trim();
		if (name.isEmpty()) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Enter_Array_Name.getI18n(), null);
			return;
		}
		FilerElement fe = element == null ? new FilerElement() : element;
		fe.setName(name);
		fe.setUserName(userNameTf.getText().trim());
		fe.setPassword(new String(passwordPf.getPassword()).getBytes(StandardCharsets.UTF_8));
		fe.setDFMServer(dfmCb.isSelected());
		panel.addFilerElement(fe);
		super.okButtonActionPerformed(e);
	}
}
