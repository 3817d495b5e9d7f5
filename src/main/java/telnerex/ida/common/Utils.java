package telnerex.ida.common;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Layout helpers of the console's data panels. */
public class Utils {

	/**
	 * Adds one row to a GridBagLayout container: {@code main} stretched on the left, the
	 * {@code buttons} stacked at the top of a column on the right.
	 */
	public static void addRow(Container parent, JComponent main, JComponent[] buttons) {
		Insets insets = new Insets(5, 5, 5, 5);
		parent.add(main, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, buttons.length + 1, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
		for (int i = 0; i < buttons.length; i++) {
			parent.add(buttons[i], new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		}
		parent.add(new JPanel(), new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
	}
}
