package telnerex.cte.component;

import javax.swing.DefaultComboBoxModel;

/** A combo-box model that keeps its items sorted by their text, ignoring case. */
public class SortedComboBoxModel extends DefaultComboBoxModel {

	private final boolean ascending;

	/** {@code ascending}: A to Z; otherwise Z to A. */
	public SortedComboBoxModel(boolean ascending) {
		this.ascending = ascending;
	}

	/** Inserts the item at its sorted place. */
	@Override
	public void addElement(Object item) {
		int i = 0;
		while (i < getSize() && compare(getElementAt(i), item) <= 0)
			i++;
		insertElementAt(item, i);
	}

	public void addAll(Object[] items) {
		for (Object item : items)
			addElement(item);
	}

	private int compare(Object a, Object b) {
		int c = String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
		return ascending ? c : -c;
	}
}
