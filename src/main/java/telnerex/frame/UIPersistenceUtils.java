package telnerex.frame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import telnerex.cte.component.dock.Context;
import telnerex.cte.component.table.NTable;

/**
 * The table layouts of the session by key: a layout is the column order, the widths and the sort
 * of a table, captured into a {@link Context}.
 */
public class UIPersistenceUtils {

	private static final String COLUMNS = "columns";
	private static final String WIDTHS = "widths";
	private static final String SORT_COLUMNS = "sortColumns";
	private static final String SORT_ORDERS = "sortOrders";

	private static Context layouts = new Context();

	/** All layouts by key, to be saved with the user preferences. */
	public static synchronized Context getTableLayout() {
		return layouts;
	}

	/** Puts back the layouts saved with the user preferences (null: none). */
	public static synchronized void setTableLayout(Context saved) {
		layouts = saved == null ? new Context() : saved;
	}

	public static synchronized boolean isTableLayoutSet(NTable table) {
		return layouts.get(table.getTableColumnLayoutKey()) != null;
	}

	/** Forgets the layout of {@code table}; true when there was one. */
	public static synchronized boolean deleteTableLayout(NTable table) {
		return layouts.remove(table.getTableColumnLayoutKey()) != null;
	}

	public static synchronized void setCurrentTableState(JTable table, Context state, String key) {
		layouts.put(key, state);
	}

	/** The layout saved under {@code key}, or null. */
	public static synchronized Context getCurrentTableState(JTable table, String key) {
		Object state = layouts.get(key);
		return state instanceof Context ? (Context) state : null;
	}

	/** Captures the column order (model indexes in view order), the widths and the sort of {@code table} into {@code ctx}. */
	public static void pupulateTableInfo(Context ctx, JTable table) {
		ArrayList<Integer> columns = new ArrayList<>();
		ArrayList<Integer> widths = new ArrayList<>();
		TableColumnModel model = table.getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columns.add(model.getColumn(i).getModelIndex());
			widths.add(model.getColumn(i).getWidth());
		}
		ArrayList<Integer> sortColumns = new ArrayList<>();
		ArrayList<String> sortOrders = new ArrayList<>();
		if (table.getRowSorter() != null)
			for (RowSorter.SortKey key : table.getRowSorter().getSortKeys()) {
				sortColumns.add(key.getColumn());
				sortOrders.add(key.getSortOrder().name());
			}
		ctx.put(COLUMNS, columns);
		ctx.put(WIDTHS, widths);
		ctx.put(SORT_COLUMNS, sortColumns);
		ctx.put(SORT_ORDERS, sortOrders);
	}

	/** Restores a layout captured by {@link #pupulateTableInfo}; columns the table lacks are skipped. */
	@SuppressWarnings("unchecked")
	public static void applyTableInfo(Context ctx, JTable table) {
		List<Integer> columns = (List<Integer>) ctx.get(COLUMNS);
		List<Integer> widths = (List<Integer>) ctx.get(WIDTHS);
		TableColumnModel model = table.getColumnModel();
		if (columns != null) {
			int target = 0;
			for (int i = 0; i < columns.size(); i++) {
				int current = viewIndexOf(model, columns.get(i));
				if (current < 0)
					continue;
				model.moveColumn(current, target);
				if (widths != null && i < widths.size())
					model.getColumn(target).setPreferredWidth(widths.get(i));
				target++;
			}
		}
		List<Integer> sortColumns = (List<Integer>) ctx.get(SORT_COLUMNS);
		List<String> sortOrders = (List<String>) ctx.get(SORT_ORDERS);
		RowSorter<?> sorter = table.getRowSorter();
		if (sorter != null && sortColumns != null && sortOrders != null) {
			List<RowSorter.SortKey> keys = new ArrayList<>();
			for (int i = 0; i < sortColumns.size() && i < sortOrders.size(); i++)
				if (sortColumns.get(i) < table.getModel().getColumnCount())
					keys.add(new RowSorter.SortKey(sortColumns.get(i), SortOrder.valueOf(sortOrders.get(i))));
			sorter.setSortKeys(keys);
		}
	}

	private static int viewIndexOf(TableColumnModel model, int modelIndex) {
		for (int i = 0; i < model.getColumnCount(); i++) {
			TableColumn column = model.getColumn(i);
			if (column.getModelIndex() == modelIndex)
				return i;
		}
		return -1;
	}
}
