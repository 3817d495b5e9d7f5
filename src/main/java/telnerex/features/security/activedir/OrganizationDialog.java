/*
 * Asks for one organization name and sends it to the CommServe when OK is pressed. OK disposes the
 * dialog only after the CommServe accepts the name, and isOKClicked then reports true; Cancel
 * disposes it with the flag still false.
 */
package telnerex.features.security.activedir;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CVGui.CreateOrganizationReq;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.net.XMLServerObject;

/** The modal dialog that creates an organization on the CommServe. */
public class OrganizationDialog extends JDialog {

	private final JTextField name = new JTextField(25);
	private boolean okClicked;

	public OrganizationDialog(final IContext context) {
		// Owned by the main frame and modal, so setVisible(true) blocks until the dialog is
		// disposed.
		super(BaseFrame.instance(), SecurityStringBank.Organization.getI18n(), true);
		JPanel fields = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(fields, new JSLabel(StringBank.NAME.getI18n()), name);
		JButton ok = new JButton(StringBank.OK.getI18n());
		ok.addActionListener(e -> create(context));
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses OK.
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Creates the organization and closes the dialog; an empty name or a refusal keeps it open with a message. */
	private void create(IContext context) {
		String title = SecurityStringBank.Organization.getI18n();
		// The name is trimmed, so "  " counts as empty and the dialog stays open.
		if (name.getText().trim().isEmpty()) {
			Utilities.showErrorMessage(this, SecurityStringBank.Enter_Value_For.getI18n() + StringBank.NAME.getI18n(), title);
			return;
		}
		CreateOrganizationReq req = new CreateOrganizationReq();
		req.setName(name.getText().trim());
		GenericResp resp = (GenericResp) XMLServerObject.getInstance(context).sendRequestAndHandleError(req, this, title);
		// A null response leaves the dialog open for another try.
		if (resp == null)
			return;
		// A non-zero error code is a refusal: its message is shown and the dialog stays open.
		if (resp.getErrorCode() != 0) {
			Utilities.showErrorMessage(this, resp.getErrorMessage(), title);
			return;
		}
		// Set before dispose so a caller reading isOKClicked after the modal call returns sees
		// true.
		okClicked = true;
		dispose();
	}

	public boolean isOKClicked() {
		return okClicked;
	}
}
