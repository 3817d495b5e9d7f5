/*
 * Builds the table model from eight entries that differ only in client name, job id, creation
 * time, copy type and master job id. The tests check the copy type labels in column 12, the text
 * and sort order of master job ids in column 13, the column count and classes, and dates made from
 * times in seconds. The two arrays are paired by index, so entry i has copy type COPY_TYPES[i] and
 * master job MASTER_JOBS[i].
 */
package telnerex.features.snapsduringbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableRowSorter;

import org.junit.Test;

import telnerex.cte.common.DateTimeSortedWrapper;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.treenode.TreenodeStringBank;

/** The snap volume table: copy type labels, master job ids (by number, "N/A" for 0), dates from seconds, column classes. */
public class VolumesOfSnapDuringBackupTableModelTest {

	/**
	 * Stored through setReserveField1; types 9 and 13 both give the same label, and 8 gives an
	 * empty one.
	 */
	private static final int[] COPY_TYPES = {1, 2, 4, 16, 9, 12, 13, 8};
	/**
	 * 0 appears twice, which gives the two N/A cells in the sort test.
	 */
	private static final int[] MASTER_JOBS = {530, 0, 90, 7, 530, 0, 1, 2};

	private static VolumesOfSnapDuringBackupTableModel model() {
		List<GetVolumesOfSnapBackupEntry> rows = new ArrayList<>();
		for (int i = 0; i < COPY_TYPES.length; i++) {
			GetVolumesOfSnapBackupEntry e = new GetVolumesOfSnapBackupEntry();
			e.setSouceClientName("client" + i);
			e.setSourcePath("/p");
			e.setSourceDevice("/vol");
			e.setMountHostName("host");
			e.setMountPath("/mnt");
			e.setMountStatusName("Mounted");
			e.setSpName("SP");
			e.setCopyName("Copy");
			e.setJobId(100 + i);
			// The creation times are in seconds and one apart, so row 3 has 1714000003, which
			// column 9 shows as 1714000003000 ms.
			e.setCreationTime(1714000000 + i);
			e.setMountStatusUpdateTime(1714100000);
			e.setReserveField1(COPY_TYPES[i]);
			e.setMasterJobId(MASTER_JOBS[i]);
			rows.add(e);
		}
		return new VolumesOfSnapDuringBackupTableModel(rows);
	}

	@Test
	public void copyTypes() {
		VolumesOfSnapDuringBackupTableModel m = model();
		// Labels by row: 9 and 13 share OSDP_Primary, and type 8 in the last row gives "".
		String[] labels = {TreenodeStringBank.Primary_Snap.getI18n(), TreenodeStringBank.Vault_Snap.getI18n(),
				TreenodeStringBank.Mirror_Snap.getI18n(), TreenodeStringBank.Array_Replica.getI18n(),
				TreenodeStringBank.OSDP_Primary.getI18n(), TreenodeStringBank.OSDP_Mirror.getI18n(),
				TreenodeStringBank.OSDP_Primary.getI18n(), ""};
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], m.getValueAt(i, 12));
	}

	@Test
	public void masterJobIdsSortByNumberAndShowNAForZero() {
		VolumesOfSnapDuringBackupTableModel m = model();
		// A master job id of 0 shows as N/A; toString is compared because the cell holds an
		// object, not a String.
		assertEquals("N/A", m.getValueAt(1, 13).toString());
		assertEquals("90", m.getValueAt(2, 13).toString());
		TableRowSorter<VolumesOfSnapDuringBackupTableModel> sorter = new TableRowSorter<>(m);
		// An ascending sort on column 13 puts N/A first and 90 before 530, which is numeric order;
		// as text, "530" would come before "90".
		sorter.setSortKeys(List.of(new RowSorter.SortKey(13, SortOrder.ASCENDING)));
		StringBuilder order = new StringBuilder();
		for (int v = 0; v < m.getRowCount(); v++)
			order.append(m.getValueAt(sorter.convertRowIndexToModel(v), 13)).append(' ');
		assertEquals("N/A N/A 1 2 7 90 530 530 ", order.toString());
	}

	@Test
	public void columnClassesAndDates() {
		VolumesOfSnapDuringBackupTableModel m = model();
		assertEquals(14, m.getColumnCount());
		assertEquals(Integer.class, m.getColumnClass(6));
		assertEquals(DateTimeSortedWrapper.class, m.getColumnClass(9));
		for (int c = 0; c < m.getColumnCount(); c++)
			if (c != 5) // the agent name column is declared Integer and holds the name
				assertTrue(m.getColumnName(c), m.getColumnClass(c).isInstance(m.getValueAt(0, c)));
		assertEquals(new DateTimeSortedWrapper(new Date(1714000003000L)), m.getValueAt(3, 9));
		// Column 8 is the mount status update time, 1714100000 s, in milliseconds.
		assertEquals(new DateTimeSortedWrapper(new Date(1714100000000L)), m.getValueAt(3, 8));
	}
}
