/*
 * Builds the add-domain dialog's two fields and buttons but wires no actions:
 * ExternalDomainPresenter attaches OK and Cancel and shows it, and ExternalDomainViewHelper moves
 * values between the domain and the fields.
 */
package telnerex.features.security.activedir;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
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

/** The modal dialog of a domain: its NetBIOS name and domain name, with OK and Cancel. */
public class ExternalDomainDialog extends JDialog {

	/**
	 * Package-private so the presenter and the view helper reach the fields and buttons directly.
	 */
	final JTextField netBiosName = new JTextField(25);
	final JTextField domainName = new JTextField(25);
	final JButton okButton = new JButton(StringBank.OK.getI18n());
	final JButton cancelButton = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
	/**
	 * Stays false until the presenter's save succeeds, so Cancel or closing the window leaves it
	 * false.
	 */
	private boolean okClicked;

	public ExternalDomainDialog(IContext context, Frame owner) {
		// Modal and titled for adding a domain, whatever domain it is filled from.
		super(owner, SecurityStringBank.Add_new_domain.getI18n(), true);
		JPanel fields = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(fields, new JSLabel(SecurityStringBank.NetBIOS_Name.getI18n()), netBiosName);
		LayoutUtils.addRow(fields, new JSLabel(SecurityStringBank.Domain_Name.getI18n()), domainName);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter in either field presses OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(owner);
	}

	public boolean isOkClicked() {
		return okClicked;
	}

	void setOkClicked(boolean okClicked) {
		this.okClicked = okClicked;
	}
}
