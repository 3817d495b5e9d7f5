package telnerex.cte.component.table;

import javax.swing.JComponent;

/** What an NTable calls to save, delete and restore a user's column layout. */
public interface ITableLayoutSaveHandler {

	/** Whether saving layouts is possible at all. */
	boolean isEnabled();

	/** Whether a layout is saved for {@code table}. */
	boolean isTableLayoutSet(JComponent table);

	void saveLayout(JComponent table);

	void deleteLayout(JComponent table);

	/** Restores the saved layout, if any, onto {@code table}. */
	void applyLayout(NTable table);
}
