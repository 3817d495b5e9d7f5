package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import telnerex.components.StringBank;

/**
 * Shows a set of actions in one of four views: a list, icons, tiles or a details table. Labels come
 * from Action.NAME, tooltips from Action.SHORT_DESCRIPTION, icons from Action.SMALL_ICON (the icon
 * and tile views first ask for "LARGE_ICON" and "MEDIUM_ICON"). A right-click menu switches the
 * view and runs the selected action.
 */
public abstract class ControlPanel extends JPanel {

	public static final String VIEW_DETAILS = "details";
	public static final String VIEW_LIST = "list";
	public static final String VIEW_ICON = "icon";
	public static final String VIEW_TILES = "tiles";

	/** The view being shown, one of the VIEW_* names. */
	protected String currentView;

	private Action[] actions = new Action[0];
	private boolean openOnSingleClick;
	private JScrollPane viewPane;
	private JList<Action> list;
	private JTable table;

	public ControlPanel() {
		super(new BorderLayout());
	}

	/**
	 * Shows {@code actions} in {@code view} (the details view when the name is unknown);
	 * {@code openOnSingleClick}: a single click runs an action, else a double click.
	 */
	protected void initUI(Action[] actions, String view, boolean openOnSingleClick) {
		this.actions = actions == null ? new Action[0] : actions;
		this.openOnSingleClick = openOnSingleClick;
		setView(view);
	}

	/** Switches to {@code view} (one of the VIEW_* names). */
	protected void showView(String view) {
		setView(view);
	}

	/** The right-click menu: the open item (runs the selected action) and the four views. */
	protected JPopupMenu createPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		final Action selected = getSelectedAction();
		JMenuItem open = menu.add(new JMenuItem(createOpenActionName()));
		open.setEnabled(selected != null);
		open.addActionListener(e -> run(selected));
		menu.addSeparator();
		ButtonGroup group = new ButtonGroup();
		addViewItem(menu, group, VIEW_LIST, StringBank.VIEW_LIST.getI18n());
		addViewItem(menu, group, VIEW_ICON, StringBank.VIEW_ICONS.getI18n());
		addViewItem(menu, group, VIEW_TILES, StringBank.VIEW_TILES.getI18n());
		addViewItem(menu, group, VIEW_DETAILS, StringBank.VIEW_DETAILS.getI18n());
		return menu;
	}

	/** The label of the menu item that runs the selected action. */
	protected abstract String createOpenActionName();

	/** The header of column {@code column} (0 or 1) of the details view. */
	public abstract String getTableColumnName(int column);

	/** The column of the details view that shows the action itself; the other shows its description. */
	protected abstract int getControlColumn();

	/** The gap above and below each item in the list, icon and tile views. */
	protected abstract int getVerticalSpace();

	/** The gap left and right of each item in the list, icon and tile views. */
	protected abstract int getHorzontalSpace();

	/** The width of column 0 of the details view. */
	protected abstract int createFirstColumnWidth();

	private void setView(String view) {
		if (!VIEW_LIST.equals(view) && !VIEW_ICON.equals(view) && !VIEW_TILES.equals(view))
			view = VIEW_DETAILS;
		currentView = view;
		if (viewPane != null)
			remove(viewPane);
		list = null;
		table = null;
		Component viewComponent = VIEW_DETAILS.equals(view) ? createTable() : createList(view);
		viewComponent.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == (openOnSingleClick ? 1 : 2))
					run(getSelectedAction());
			}
		});
		viewPane = new JScrollPane(viewComponent);
		add(viewPane, BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	private JList<Action> createList(final String view) {
		list = new JList<>(actions);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(VIEW_LIST.equals(view) ? JList.VERTICAL : JList.HORIZONTAL_WRAP);
		list.setVisibleRowCount(VIEW_LIST.equals(view) ? 8 : -1);
		final ActionCell cell = new ActionCell(VIEW_ICON.equals(view));
		final String iconKey = VIEW_ICON.equals(view) ? "LARGE_ICON" : VIEW_TILES.equals(view) ? "MEDIUM_ICON" : Action.SMALL_ICON;
		list.setCellRenderer((l, action, index, selected, focus) -> {
			int v = getVerticalSpace(), h = getHorzontalSpace();
			cell.setBorder(BorderFactory.createEmptyBorder(v, h, v, h));
			return cell.render(action, iconKey, selected ? l.getSelectionBackground() : l.getBackground(),
					selected ? l.getSelectionForeground() : l.getForeground(), l.getFont());
		});
		return list;
	}

	private JTable createTable() {
		table = new JTable(new AbstractTableModel() {
			public int getRowCount() {
				return actions.length;
			}

			public int getColumnCount() {
				return 2;
			}

			public String getColumnName(int column) {
				return getTableColumnName(column);
			}

			public Object getValueAt(int row, int column) {
				return actions[row].getValue(column == getControlColumn() ? Action.NAME : Action.SHORT_DESCRIPTION);
			}
		});
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
		final ActionCell cell = new ActionCell(false);
		table.getColumnModel().getColumn(getControlColumn()).setCellRenderer((t, value, selected, focus, row, column) -> {
			cell.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
			return cell.render(actions[t.convertRowIndexToModel(row)], Action.SMALL_ICON,
					selected ? t.getSelectionBackground() : t.getBackground(), selected ? t.getSelectionForeground() : t.getForeground(), t.getFont());
		});
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		if (actions.length > 0)
			table.getColumnModel().getColumn(0).setPreferredWidth(createFirstColumnWidth());
		return table;
	}

	private static Icon iconOf(Action action, String key) {
		Object icon = action.getValue(key);
		if (!(icon instanceof Icon))
			icon = action.getValue(Action.SMALL_ICON);
		return icon instanceof Icon ? (Icon) icon : null;
	}

	private Action getSelectedAction() {
		int index = list != null ? list.getSelectedIndex()
				: table != null && table.getSelectedRow() >= 0 ? table.convertRowIndexToModel(table.getSelectedRow()) : -1;
		return index >= 0 && index < actions.length ? actions[index] : null;
	}

	private void popup(MouseEvent e) {
		if (!e.isPopupTrigger())
			return;
		if (list != null) {
			int index = list.locationToIndex(e.getPoint());
			if (index >= 0 && list.getCellBounds(index, index).contains(e.getPoint()))
				list.setSelectedIndex(index);
		} else if (table != null) {
			int row = table.rowAtPoint(e.getPoint());
			if (row >= 0)
				table.setRowSelectionInterval(row, row);
		}
		createPopupMenu().show(e.getComponent(), e.getX(), e.getY());
	}

	private void run(Action action) {
		if (action != null)
			action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.NAME)));
	}

	private void addViewItem(JPopupMenu menu, ButtonGroup group, final String view, String label) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(label, view.equals(currentView));
		group.add(item);
		item.addActionListener(e -> showView(view));
		menu.add(item);
	}

	/**
	 * Shows an action as an icon label beside (or above) a text label. The icon is painted by a
	 * label of its own, so an icon that paints a label itself cannot disturb the text's layout.
	 */
	private static class ActionCell extends JPanel {

		private final JLabel iconLabel = new JLabel();
		private final JLabel textLabel = new JLabel();

		ActionCell(boolean stacked) {
			super(new BorderLayout(4, 0));
			textLabel.setHorizontalAlignment(stacked ? SwingConstants.CENTER : SwingConstants.LEADING);
			add(iconLabel, stacked ? BorderLayout.CENTER : BorderLayout.WEST);
			add(textLabel, stacked ? BorderLayout.SOUTH : BorderLayout.CENTER);
		}

		Component render(Action action, String iconKey, Color background, Color foreground, Font font) {
			Icon icon = iconOf(action, iconKey);
			iconLabel.setIcon(icon);
			iconLabel.setVisible(icon != null && icon.getIconWidth() > 0);
			textLabel.setText((String) action.getValue(Action.NAME));
			textLabel.setFont(font);
			textLabel.setForeground(foreground);
			setBackground(background);
			setToolTipText((String) action.getValue(Action.SHORT_DESCRIPTION));
			return this;
		}
	}
}
