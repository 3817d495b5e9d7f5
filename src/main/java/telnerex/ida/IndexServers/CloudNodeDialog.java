package telnerex.ida.IndexServers;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CloudNodeInfo;
import telnerex.msgs.App.NameValueMap;

/** The dialog of a node of an index server's cloud. */
public class CloudNodeDialog extends JDialog {

	/** Shows a cloud node's settings as a table of names and values; the values can be edited. */
	public static class CloudNodePanel extends JPanel {

		private final DefaultTableModel model = new DefaultTableModel(
				new Object[] {StringBank.NAME.getI18n(), StringBank.VALUE.getI18n()}, 0) {
			public boolean isCellEditable(int row, int column) {
				return column == 1;
			}
		};
		private final JTable table = new JTable(model);

		public CloudNodePanel(IContext context, CloudNodeInfo nodeInfo, int cloudServerType) {
			super(new BorderLayout());
			for (NameValueMap property : nodeInfo.getNodeMetaInfos())
				model.addRow(new Object[] {property.getName(), property.getValue()});
			JScrollPane scroll = new JScrollPane(table);
			scroll.setPreferredSize(new Dimension(400, 150));
			add(scroll, BorderLayout.CENTER);
		}

		/** The settings as they are now in the table, with a value being typed. */
		public List<NameValueMap> getCloudPropList() {
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			List<NameValueMap> list = new ArrayList<NameValueMap>();
			for (int row = 0; row < model.getRowCount(); row++)
				list.add(new NameValueMap((String) model.getValueAt(row, 0), (String) model.getValueAt(row, 1)));
			return list;
		}
	}
}
