/*
 * Drives filerUserNamePanelXML through its own action methods and then checks three things: the
 * panel's element lists, the row counts of its tables, and the arrays the fixture reports through
 * ArrayService.getArrays. start() runs once for the class. It starts the fixture, keeps the master
 * context and takes the list that MessageBoxes fills with the text of each box shown. Every test
 * opens a new panel, and all tests share the fixture's data, so arrays made here get unique test-
 * names and are deleted at the end of most tests. Selection goes through view rows, so sorted
 * tables still point at the intended element.
 */
package telnerex.features.filerManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static telnerex.stub.MessageBoxes.all;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.stub.CommServeFixture;
import telnerex.stub.MessageBoxes;
import telnerex.sys.RuntimeContext;

/** The array management panel against the CommServe stand-in: add, delete, refused and associated deletes. */
public class ArrayManagementTest {

	/**
	 * Set once in start() and used by every test and helper.
	 */
	private static IContext context;
	/** The messages of the boxes shown, each answered Yes (or OK) as it appears. */
	private static List<String> shown;

	@BeforeClass
	public static void start() throws Exception {
		CommServeFixture.start();
		context = RuntimeContext.instance().getMasterCSContext();
		shown = MessageBoxes.start();
	}

	private static filerUserNamePanelXML openPanel() {
		// Builds the management dialog for arrays with id 0 and a false flag, and returns the
		// first filerUserNamePanelXML found inside it.
		return all(new FilerUserNameMangementXML(context, null, MMSMAssocType.MMSM_AT_ARRAY, 0, false), filerUserNamePanelXML.class).get(0);
	}

	/**
	 * Returns the first element whose name equals the given one, or null; calling equals on the
	 * argument means elements with a null name do not throw.
	 */
	private static FilerElement named(List<FilerElement> list, String name) {
		for (FilerElement e : list)
			if (name.equals(e.getName()))
				return e;
		return null;
	}

	private static List<FilerElement> onCommServe() {
		// A new ArrayService query that reads the arrays straight from the fixture rather than
		// from any panel list.
		return new ArrayService(context).getArrays(0, MMSMAssocType.MMSM_AT_ARRAY);
	}

	/** Selects the element's row in the table (view order). */
	private static void select(NTable table, FilerInfoList list, FilerElement e) {
		// The element's index in the model list is turned into a view row, because a sorted table
		// shows rows in another order than the list holds them.
		int row = table.getTable().convertRowIndexToView(list.getFilerElements().indexOf(e));
		table.getTable().setRowSelectionInterval(row, row);
	}

	@Test
	public void addThenDelete() {
		filerUserNamePanelXML panel = openPanel();
		FilerManagementChildDialogXML add = new FilerManagementChildDialogXML(panel, false);
		// The first text field of the child dialog takes the new array's name.
		all(add.getContentPane(), JTextField.class).get(0).setText("test-array-added");
		add.okButtonActionPerformed(null);

		FilerElement added = named(panel.filerInfoList.getFilerElements(), "test-array-added");
		assertNotNull(added);
		// A control id above 0 shows that the server assigned an id to the new array.
		assertTrue(added.getControlId() > 0);
		assertNotNull(named(onCommServe(), "test-array-added"));
		NTable available = all(panel, NTable.class).get(0);
		assertEquals(panel.filerInfoList.rowCount(), available.getTable().getRowCount());

		select(available, panel.filerInfoList, added);
		// deleteAction removes whatever row is selected in the table, which is why select runs
		// first.
		panel.deleteAction();
		assertNull(named(panel.filerInfoList.getFilerElements(), "test-array-added"));
		assertEquals(panel.filerInfoList.rowCount(), available.getTable().getRowCount());
		assertNull(named(onCommServe(), "test-array-added"));
		// A newly opened panel, which reloads its lists, no longer shows the array either.
		assertNull(named(openPanel().getFilers(), "test-array-added"));
	}

	/** The job ids of the reconciliation messages shown. */
	private static List<Integer> reconciliationJobs() {
		List<Integer> ids = new ArrayList<Integer>();
		for (String message : shown) {
			// matches() needs the whole message to be this sentence, so other boxes in shown are
			// skipped and only the job number is captured.
			Matcher m = Pattern.compile("Job ID (\\d+) is created for Reconciliation operation").matcher(message);
			if (m.matches())
				ids.add(Integer.valueOf(m.group(1)));
		}
		return ids;
	}

	@Test
	public void reconciliationStartsAJobOrShowsTheRefusal() {
		FilerElement gone = new FilerElement();
		gone.setName("test-reconcile-gone");
		// The array is created through the service before the panel opens, so the panel's list
		// already holds it.
		assertTrue(new ArrayService(context).sendFilerInfo(gone));
		filerUserNamePanelXML panel = openPanel();
		NTable available = all(panel, NTable.class).get(0);
		select(available, panel.filerInfoList, named(panel.filerInfoList.getFilerElements(), "filer-east"));
		shown.clear();
		// Two reconciliations of filer-east must each report a job, and the ids must follow each
		// other, for example 41 and then 42.
		panel.reconciliationSnapsAction();
		panel.reconciliationSnapsAction();
		List<Integer> ids = reconciliationJobs();
		assertEquals(2, ids.size());
		assertEquals(ids.get(0) + 1, (int) ids.get(1));

		gone = named(panel.filerInfoList.getFilerElements(), "test-reconcile-gone");
		// The array is deleted on the server only and stays in the panel's list, so it can still
		// be selected and its reconciliation is refused.
		assertTrue(panel.sendDeleteRequest(gone.getControlId()));
		select(available, panel.filerInfoList, gone);
		shown.clear();
		panel.reconciliationSnapsAction();
		// The toString of a one-item list is "[text]", so exactly one box was shown and it holds
		// the refusal.
		assertEquals("[There is no array with the id " + gone.getControlId() + ".]", shown.toString());
	}

	@Test
	public void associatedSelectionTakesTheSortedRowsElement() {
		FilerElement dfm = new FilerElement();
		dfm.setName("0-test-dfm");
		// Marked both associated and a DFM server, the array goes into the second table, and its
		// 0- prefix sorts it to the top in ascending order.
		dfm.setDFMServer(true);
		dfm.setAssociated(true);
		assertTrue(new ArrayService(context).sendFilerInfo(dfm));
		filerUserNamePanelXML panel = openPanel();
		JTable associated = all(panel, NTable.class).get(1).getTable();
		associated.getRowSorter().toggleSortOrder(0);
		// The sort has moved the row at view row 0, so a panel reading the model row instead would
		// pick another element.
		assertTrue(associated.convertRowIndexToModel(0) != 0);
		associated.setRowSelectionInterval(0, 0);
		// The DFM server row at view row 0 disables Browse, and the next row enables it.
		assertFalse(panel.browseBt.isEnabled());
		associated.setRowSelectionInterval(1, 1);
		assertTrue(panel.browseBt.isEnabled());

		List<FilerElement> arrays = onCommServe();
		// The plain panel, built on the server's list, gets the same check in its first table.
		filerUserNamePanel plain = new filerUserNamePanel(context, null, arrays);
		JTable table = all(plain, NTable.class).get(0).getTable();
		table.getRowSorter().toggleSortOrder(0);
		int row = table.convertRowIndexToView(arrays.indexOf(named(arrays, "0-test-dfm")));
		// The check only means something if the sort has moved this row away from its model index.
		assertTrue(row != table.convertRowIndexToModel(row));
		table.setRowSelectionInterval(row, row);
		assertFalse(plain.browseBt.isEnabled());
		// Deletes the DFM array on the server so the other tests do not see it.
		assertTrue(panel.sendDeleteRequest(named(panel.filerInfoListassociated.getFilerElements(), "0-test-dfm").getControlId()));
	}

	@Test
	public void addInAPanelBuiltWithoutTheNasFlag() throws Exception {
		FilerUserNameMangementXML dialog = new FilerUserNameMangementXML(context, null, MMSMAssocType.MMSM_AT_ARRAY, 0, false);
		filerUserNamePanelXML panel = new filerUserNamePanelXML(context, dialog, onCommServe());
		// Wrapping addAction in a FutureTask lets this thread wait for it with get(), which also
		// passes on any exception it threw.
		FutureTask<Void> add = new FutureTask<Void>(panel::addAction, null);
		SwingUtilities.invokeLater(add);
		FilerManagementChildDialogXML child = MessageBoxes.showing(FilerManagementChildDialogXML.class);
		SwingUtilities.invokeAndWait(() -> {
			all(child.getContentPane(), JTextField.class).get(0).setText("test-array-plain");
			child.okButtonActionPerformed(null);
		});
		// Blocks until addAction has returned after the child dialog's OK.
		add.get();
		FilerElement added = named(panel.filerInfoList.getFilerElements(), "test-array-plain");
		assertNotNull(added);
		assertTrue(panel.sendDeleteRequest(added.getControlId()));
	}

	@Test
	public void editKeepsTheTypeColumnHiddenInBothTables() throws Exception {
		filerUserNamePanelXML panel = openPanel();
		List<NTable> tables = all(panel, NTable.class);
		select(tables.get(0), panel.filerInfoList, named(panel.filerInfoList.getFilerElements(), "filer-east"));
		SwingUtilities.invokeLater(panel::editAction);
		FilerManagementChildDialogXML edit = MessageBoxes.showing(FilerManagementChildDialogXML.class);
		SwingUtilities.invokeAndWait(() -> edit.okButtonActionPerformed(null));
		// Drains the events queued by the OK handler before the column counts are read.
		SwingUtilities.invokeAndWait(() -> {
		});
		for (NTable table : tables)
			assertEquals(4, table.getTable().getColumnCount());
	}

	@Test
	public void deletePaths() {
		for (String name : new String[] {"test-assoc-1", "test-assoc-2", "test-assoc-3"}) {
			FilerElement e = new FilerElement();
			e.setName(name);
			e.setAssociated(true);
			// Each of the three associated arrays must be accepted by the server before the panel
			// opens.
			assertTrue(new ArrayService(context).sendFilerInfo(e));
		}
		filerUserNamePanelXML panel = openPanel();
		NTable associated = all(panel, NTable.class).get(1);
		List<FilerElement> list = panel.filerInfoListassociated.getFilerElements();
		// list is the panel's own list, so its size follows the deletes made below.
		int rows = list.size();

		// refused: the array is gone from the CommServe, so its delete is refused and the row stays
		FilerElement refused = named(list, "test-assoc-3");
		// Deleting on the server first makes the panel's delete of the same array fail.
		assertTrue(panel.sendDeleteRequest(refused.getControlId()));
		select(associated, panel.filerInfoListassociated, refused);
		shown.clear();
		panel.deleteAction();
		// The error box text is the string bank message followed by one space.
		assertTrue(shown.contains(FilerManagementStringBank.Error_Deleting_Array_Info.getI18n() + " "));
		assertEquals(rows, list.size());
		assertTrue(list.contains(refused));

		// accepted: exactly the selected row goes
		FilerElement first = named(list, "test-assoc-1");
		select(associated, panel.filerInfoListassociated, first);
		panel.deleteAction();
		// Exactly one row went: the list, the table and the server all lose test-assoc-1 and keep
		// test-assoc-2.
		assertEquals(rows - 1, list.size());
		assertNull(named(list, "test-assoc-1"));
		assertNotNull(named(list, "test-assoc-2"));
		assertEquals(rows - 1, associated.getTable().getRowCount());
		assertNull(named(onCommServe(), "test-assoc-1"));
		assertNotNull(named(onCommServe(), "test-assoc-2"));
	}
}
