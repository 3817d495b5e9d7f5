package telnerex.cte.component;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A read-only label whose text wraps at word boundaries over several lines. */
public class MultilineLabel extends JTextArea {

	public MultilineLabel(String text) {
		super(text);
		setEditable(false);
		setFocusable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setBorder(null);
		setFont(new JLabel().getFont());
		setForeground(UIManager.getColor("Label.foreground"));
	}
}
