/*
 * A JLabel subclass whose constructors each pass their arguments straight to the matching JLabel
 * constructor, adding no behaviour of their own.
 */
package telnerex.cte.component;

import javax.swing.JLabel;

/** The console's label. */
public class JSLabel extends JLabel {
	public JSLabel() {
	}

	public JSLabel(String text) {
		super(text);
	}

	public JSLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public JSLabel(String text, javax.swing.Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}
}
