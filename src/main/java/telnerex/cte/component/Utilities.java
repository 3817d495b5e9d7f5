package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

import telnerex.net.GUIMessage;

/** Small Swing helpers. */
public class Utilities {

	/**
	 * Lays {@code comps} out in one horizontal row of a GridBagLayout {@code parent}, each after the
	 * previous one. {@code fill}: the components share the width; otherwise they keep their preferred
	 * sizes and sit at the right end.
	 */
	public static void addRow(Container parent, JComponent[] comps, boolean fill) {
		Insets gap = new Insets(4, 2, 4, 2);
		if (!fill)
			parent.add(new javax.swing.JPanel(), new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, gap, 0, 0));
		for (JComponent c : comps)
			parent.add(c, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, fill ? 1 : 0, 0,
					GridBagConstraints.EAST, fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE, gap, 0, 0));
	}

	/** A modal error box over {@code parent}. */
	public static void showErrorMessage(Component parent, String message) {
		telnerex.components.Utilities.showErrorMessage(parent, message, null);
	}

	/** A modal error box with no parent. */
	public static void showErrorMessage(String message) {
		telnerex.components.Utilities.showErrorMessage(null, message, null);
	}

	/** Whether the console is a release (RTM) build: the session switch "rtmBuild". */
	public static boolean isRTMBuild() {
		return GUIMessage.isSwitchOn("rtmBuild");
	}
}
