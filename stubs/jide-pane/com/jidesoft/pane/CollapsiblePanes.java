/*
 * A small stand-in for a library that no package registry serves: only the members the console
 * calls, built on plain Swing.
 */
package com.jidesoft.pane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/** A vertical stack of panes, each at full width; {@link #addExpansion()} keeps them packed at the top. */
public class CollapsiblePanes extends JPanel {

	private int rows;

	public CollapsiblePanes() {
		super(new GridBagLayout());
	}

	/** Appends a filler that takes the leftover height; call it once, after the last pane. */
	public void addExpansion() {
		JPanel filler = new JPanel();
		filler.setOpaque(false);
		super.addImpl(filler, new GridBagConstraints(0, rows++, 1, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0), -1);
	}

	/** Components added without constraints go on the next row, stretched to the full width. */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (constraints == null)
			constraints = new GridBagConstraints(0, rows++, 1, 1, 1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0);
		super.addImpl(comp, constraints, index);
	}
}
