package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JPanel;

/** Row helpers for containers laid out with GridBagLayout. */
public class LayoutUtils {
	private static final Map<Container, Integer> ROWS = new WeakHashMap<>();

	/** Returns the next free row of {@code parent} and counts it as used. */
	private static synchronized int nextRow(Container parent) {
		Integer row = ROWS.get(parent);
		int r = row == null ? 0 : row;
		ROWS.put(parent, r + 1);
		return r;
	}

	private static GridBagConstraints cell(int x, int y, int width, double weightx, double weighty, int anchor, int fill) {
		return new GridBagConstraints(x, y, width, 1, weightx, weighty, anchor, fill, new Insets(2, 2, 2, 2), 0, 0);
	}

	/** Adds {@code comp} alone on the next row, stretched horizontally. */
	public static void addRow(Container parent, Component comp) {
		addRow(parent, comp, true);
	}

	/** Adds {@code comp} alone on the next row; {@code fill} stretches it horizontally. */
	public static void addRow(Container parent, Component comp, boolean fill) {
		parent.add(comp, cell(0, nextRow(parent), GridBagConstraints.REMAINDER, fill ? 1 : 0, 0,
				GridBagConstraints.WEST, fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE));
	}

	/** Adds {@code label} and {@code comp} on the next row, {@code comp} stretched horizontally. */
	public static void addRow(Container parent, Component label, Component comp) {
		addRow(parent, label, comp, true);
	}

	/** Adds {@code label} in column 0 and {@code comp} in column 1 of the next row; {@code fill} stretches {@code comp}. */
	public static void addRow(Container parent, Component label, Component comp, boolean fill) {
		int row = nextRow(parent);
		parent.add(label, cell(0, row, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE));
		parent.add(comp, cell(1, row, GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.WEST,
				fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE));
	}

	/** Adds {@code label} and {@code field} on the next row at their preferred sizes, kept to the left. */
	public static void addRowNoFillLeftAligned(Container parent, Component label, Component field) {
		int row = nextRow(parent);
		parent.add(label, cell(0, row, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE));
		parent.add(field, cell(1, row, GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE));
	}

	/** Adds an empty row that takes the remaining height, so the rows above stay at the top. */
	public static void fillRemaining(Container parent) {
		JPanel filler = new JPanel();
		filler.setOpaque(false);
		parent.add(filler, cell(0, nextRow(parent), GridBagConstraints.REMAINDER, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH));
	}

	/** Adds {@code filler} as a last row that takes the remaining height, so the rows above stay at the top. */
	public static void fillRemaining(Container parent, Component filler) {
		parent.add(filler, cell(0, nextRow(parent), GridBagConstraints.REMAINDER, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH));
	}

	/** Adds {@code comps} side by side on the next row, {@code top} pixels below the row above and {@code gap} apart; {@code fillLast} stretches the last one. */
	public static void addRow(Container parent, javax.swing.JComponent[] comps, int top, boolean fillLast, int gap) {
		int row = nextRow(parent);
		for (int i = 0; i < comps.length; i++) {
			boolean stretch = fillLast && i == comps.length - 1;
			GridBagConstraints c = cell(i, row, i == comps.length - 1 ? GridBagConstraints.REMAINDER : 1, stretch ? 1 : 0, 0,
					GridBagConstraints.WEST, stretch ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE);
			c.insets = new Insets(2 + top, i == 0 ? 2 : 2 + gap, 2, 2);
			parent.add(comps[i], c);
		}
	}

	/** Adds {@code comps} side by side on the next row, {@code top} pixels below the row above; {@code fillLast} stretches the last one. */
	public static void addRow(Container parent, javax.swing.JComponent[] comps, int top, boolean fillLast) {
		addRow(parent, comps, top, fillLast, 0);
	}

	/** Like {@link #addRow(Container, Component, Component, boolean)}, with the label aligned to the right of its column. */
	public static void addRowRightAlign(Container parent, Component label, Component comp, boolean fill) {
		int row = nextRow(parent);
		parent.add(label, cell(0, row, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE));
		parent.add(comp, cell(1, row, GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.WEST,
				fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE));
	}
}
