package telnerex.cte.component;

import javax.swing.JTextField;

/** A text field for whole numbers, limited by its NumericDocument. */
public class JNumericTextField extends JTextField {

	public JNumericTextField(String text, NumericDocument document) {
		super(document, text, 0);
	}

	/** The number shown, 0 when the field is empty. */
	public int getInt() {
		String text = getText().trim();
		return text.isEmpty() ? 0 : (int) Math.min(Long.parseLong(text), Integer.MAX_VALUE);
	}

	public void setInt(int value) {
		setText(String.valueOf(value));
	}
}
