package telnerex.cte.component.table;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import telnerex.components.StringBank;

/** The console's table: a sortable JTable in its own scroll pane. */
public class NTable extends JPanel {

	private static ITableLayoutSaveHandler layoutSaveHandler;

	private final JTable table;
	private String tableLayoutKey;

	/** Registers what saves, deletes and applies the tables' layouts (none: the header offers nothing). */
	public static void setTableLayoutSaveHandler(ITableLayoutSaveHandler handler) {
		layoutSaveHandler = handler;
	}

	/** A table over {@code model}; null gives an empty default model. */
	public NTable(TableModel model) {
		super(new BorderLayout());
		table = new JTable(model);
		table.setAutoCreateRowSorter(true);
		add(new JScrollPane(table), BorderLayout.CENTER);
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showLayoutMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				showLayoutMenu(e);
			}
		});
	}

	/** The header's popup: save or delete this table's layout. */
	private void showLayoutMenu(MouseEvent e) {
		final ITableLayoutSaveHandler handler = layoutSaveHandler;
		if (!e.isPopupTrigger() || handler == null || !handler.isEnabled() || !isTableLayoutBasedViewSupported())
			return;
		JPopupMenu menu = new JPopupMenu();
		menu.add(StringBank.Save_Layout.getI18n()).addActionListener(a -> handler.saveLayout(this));
		menu.add(StringBank.Delete_Layout.getI18n()).addActionListener(a -> handler.deleteLayout(this));
		menu.getComponent(1).setEnabled(handler.isTableLayoutSet(this));
		menu.show(table.getTableHeader(), e.getX(), e.getY());
	}

	/** A table that is shown gets its saved layout. */
	public void addNotify() {
		super.addNotify();
		if (layoutSaveHandler != null && isTableLayoutBasedViewSupported())
			layoutSaveHandler.applyLayout(this);
	}

	public JTable getTable() {
		return table;
	}

	/** Shows {@code model} in the same JTable (its selection model and listeners stay); sorting starts anew. */
	public void setModel(TableModel model) {
		table.setModel(model);
	}

	/** The model index of the selected row, or -1 when no row is selected. */
	public int getUnsortedSelectedRow() {
		int row = table.getSelectedRow();
		return row < 0 ? -1 : table.convertRowIndexToModel(row);
	}

	/** The key under which this table's column layout is saved; null (the default) means no saved layouts. */
	public void setTableLayoutKey(String key) {
		tableLayoutKey = key;
	}

	public String getTableLayoutKey() {
		return tableLayoutKey;
	}

	public boolean isTableLayoutBasedViewSupported() {
		return tableLayoutKey != null;
	}

	/** The layout key with the model's column names, so a saved layout is applied only to the same columns. */
	public String getTableColumnLayoutKey() {
		StringBuilder key = new StringBuilder(String.valueOf(tableLayoutKey));
		TableModel model = table.getModel();
		for (int i = 0; i < model.getColumnCount(); i++)
			key.append('|').append(model.getColumnName(i));
		return key.toString();
	}

	public void clearSelection() {
		table.clearSelection();
	}

	public void setSelectionMode(int selectionMode) {
		table.setSelectionMode(selectionMode);
	}
}
