package telnerex.cte.component;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/** Shows a panel in a modal dialog with OK and Cancel. */
public class PropertyDialog {

	public static final int OK = JOptionPane.OK_OPTION;
	public static final int CANCEL = JOptionPane.CANCEL_OPTION;

	/**
	 * Shows {@code panel} in a new modal dialog over {@code parent} and returns {@link #OK} or, when
	 * cancelled or closed, another value. {@code helpId} names the help page (none yet).
	 */
	public static int showInDialog(Component parent, JComponent panel, String title, String helpId) {
		return JOptionPane.showConfirmDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
	}
}
