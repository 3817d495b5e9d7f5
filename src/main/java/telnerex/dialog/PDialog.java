package telnerex.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;

/** The console's modal dialog: content in the centre, an OK/Cancel row at the bottom. */
public class PDialog extends JDialog {

	private final IContext context;

	public PDialog(IContext context, Window owner) {
		super(owner, ModalityType.APPLICATION_MODAL);
		this.context = context;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		JButton ok = new JButton(StringBank.OK.getI18n());
		JButton cancel = new JButton(StringBank.CANCEL.getI18n());
		ok.addActionListener(this::okButtonActionPerformed);
		cancel.addActionListener(this::cancelButtonActionPerformed);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		addHelpAndCloseHandling(buttons);
		getRootPane().setDefaultButton(ok);
	}

	public IContext getContext() {
		return context;
	}

	/** Called by the OK button; closes the dialog. */
	protected void okButtonActionPerformed(ActionEvent e) {
		dispose();
	}

	/** Called by the Cancel button; closes the dialog. */
	protected void cancelButtonActionPerformed(ActionEvent e) {
		dispose();
	}

	private telnerex.cte.component.CVTabbedPane tabbedPane;
	private int appTypeIdForHelp = -1;

	/** Adds the Help button to the button row, and makes closing the window act as Cancel. */
	private void addHelpAndCloseHandling(JPanel buttons) {
		JButton help = new JButton(StringBank.HELP.getI18n());
		help.addActionListener(e -> telnerex.components.HelpUtil.showHelp(this, appTypeIdForHelp, getHelpIds()));
		buttons.add(help);
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				cancelButtonActionPerformed(new ActionEvent(PDialog.this, ActionEvent.ACTION_PERFORMED, "close"));
			}
		});
	}

	/** The dialog's tabbed pane, created on first use; the caller adds it to the content pane. */
	public telnerex.cte.component.CVTabbedPane getTabbedPane() {
		if (tabbedPane == null)
			tabbedPane = new telnerex.cte.component.CVTabbedPane();
		return tabbedPane;
	}

	/** The help topic ids of the dialog, shown by its Help button; none by default. */
	public java.util.List<String> getHelpIds() {
		return new java.util.ArrayList<String>();
	}

	/** The agent type the help topics belong to; -1 for none. */
	public void setAppTypeIdForHelp(int appTypeId) {
		this.appTypeIdForHelp = appTypeId;
	}
}
