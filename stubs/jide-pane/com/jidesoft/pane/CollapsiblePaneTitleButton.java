/*
 * A small stand-in for a library that no package registry serves: only the members the console
 * calls, built on plain Swing.
 */
package com.jidesoft.pane;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

/** A small flat icon button for the title bar of a {@link CollapsiblePane}; it shows its frame under the mouse. */
public class CollapsiblePaneTitleButton extends JButton {

	public CollapsiblePaneTitleButton(CollapsiblePane pane, Icon icon) {
		super(icon);
		setMargin(new Insets(1, 1, 1, 1));
		setFocusable(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setOpaque(false);
		getModel().addChangeListener(e -> {
			boolean over = isRolloverEnabled() && getModel().isRollover();
			setBorderPainted(over);
			setContentAreaFilled(over);
		});
	}
}
