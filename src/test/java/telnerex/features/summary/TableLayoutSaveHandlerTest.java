/*
 * Checks that a column order saved by TableLayoutSaveHandler comes back from the CommServe in a
 * new session, and that after a delete a table of the same key gets its model's order again. Every
 * table built by table() shares one key, and each is shown in a frame so its layout is applied
 * before its header order is read. restartWhenSaved polls the server until the save or delete has
 * arrived, drops the local preferences and layout, and starts a new session, so the next table's
 * layout can only come from the server.
 */
package telnerex.features.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

import telnerex.controlpanel.userprefs.LastSavedFeatures;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.frame.BaseFrame;
import telnerex.frame.UIPersistenceUtils;
import telnerex.msgs.CVGui.GetSessionSettingsReq;
import telnerex.msgs.CVGui.SessionSettings;
import telnerex.net.XMLServerObject;
import telnerex.stub.CommServeFixture;
import telnerex.sys.RuntimeContext;

public class TableLayoutSaveHandlerTest {

	private static final String KEY = "LayoutTestTable";

	/** A table of the key, shown (so it gets its saved layout), and its column names in view order. */
	private static String shown(NTable table) throws Exception {
		JFrame frame = new JFrame();
		frame.add(table);
		frame.pack();
		// Each empty call returns only after the events queued before it have run; the second also
		// covers events that those posted, before the columns are read.
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(() -> {});
		frame.dispose();
		StringBuilder names = new StringBuilder();
		TableColumnModel columns = table.getTable().getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++)
			names.append(columns.getColumn(i).getHeaderValue()).append(' ');
		return names.toString().trim();
	}

	private static NTable table() {
		NTable table = new NTable(new DefaultTableModel(new Object[] {"Name", "Host", "OS"}, 1));
		table.setTableLayoutKey(KEY);
		return table;
	}

	/** Waits until the preferences on the CommServe hold a layout of the key or not, forgets the session's, then starts a session on them. */
	private static void restartWhenSaved(IContext context, boolean held) throws Exception {
		// At most 100 tries 100 ms apart, about ten seconds; if the state never shows, it restarts
		// anyway and the assertions that follow fail.
		for (int i = 0; i < 100; i++) {
			SessionSettings s = (SessionSettings) XMLServerObject.getInstance(context).requestServer(new GetSessionSettingsReq());
			if (String.valueOf(s.getUserPreferences()).contains(KEY + "|") == held)
				break;
			Thread.sleep(100);
		}
		UserPreferences.instance().setLastSavedFeatures(new LastSavedFeatures());
		UIPersistenceUtils.setTableLayout(null);
		BaseFrame.startSession(context);
	}

	@Test
	public void aSavedLayoutComesBackFromTheCommServeAndADeletedOneIsGone() throws Exception {
		CommServeFixture.start();
		IContext context = RuntimeContext.instance().getMasterCSContext();
		TableLayoutSaveHandler handler = TableLayoutSaveHandler.getInstance();
		NTable table = table();
		assertEquals("Name Host OS", shown(table));
		// Moving view column 2 to 0 turns Name Host OS into OS Name Host, the order expected back
		// after the restart.
		table.getTable().getColumnModel().moveColumn(2, 0);
		handler.saveLayout(table);
		restartWhenSaved(context, true);

		NTable again = table();
		assertTrue(handler.isTableLayoutSet(again));
		assertEquals("OS Name Host", shown(again));

		handler.deleteLayout(again);
		restartWhenSaved(context, false);
		NTable fresh = table();
		assertFalse(handler.isTableLayoutSet(fresh));
		assertEquals("Name Host OS", shown(fresh));
	}
}
