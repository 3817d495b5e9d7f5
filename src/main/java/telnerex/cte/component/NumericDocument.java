package telnerex.cte.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** A document that takes digits only, and no value above its maximum. */
public class NumericDocument extends PlainDocument {

	private final long max;

	/**
	 * Values from {@code min} to {@code max}. Only the maximum is enforced while typing, since the
	 * text passes through smaller values on its way to a valid one.
	 */
	public NumericDocument(long min, long max) {
		this.max = Math.max(min, max);
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null || str.isEmpty())
			return;
		for (int i = 0; i < str.length(); i++)
			if (!Character.isDigit(str.charAt(i)))
				return;
		String text = getText(0, getLength());
		String result = text.substring(0, offs) + str + text.substring(offs);
		if (result.length() > 18 || Long.parseLong(result) > max)
			return;
		super.insertString(offs, str, a);
	}
}
