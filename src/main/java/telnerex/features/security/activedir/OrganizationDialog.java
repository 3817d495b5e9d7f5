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

/** The modal dialog that adds an organization; saving it on the CommServe comes with the dialogs' exchanges. */
public class OrganizationDialog extends JDialog {

	private final JTextField name = new JTextField(25);
	private boolean okClicked;

	public OrganizationDialog(IContext context) {
		super(BaseFrame.instance(), SecurityStringBank.Organization.getI18n(), true);
		JPanel fields = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(fields, new JSLabel(StringBank.NAME.getI18n()), name);
		JButton ok = new JButton(StringBank.OK.getI18n());
		ok.addActionListener(e -> {
			okClicked = true;
			dispose();
		});
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public boolean isOKClicked() {
		return okClicked;
	}
}
