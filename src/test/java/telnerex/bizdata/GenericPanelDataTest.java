/*
 * Checks, through change listeners, when the setters of four panel data classes notify: some on
 * every call, some only on a change, some never, and none while fireUpdate is off. It also checks
 * the retention originals, the cleaning of the startup parameter file, the two separate stream
 * counts and what clear() does.
 */
package telnerex.bizdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import org.junit.Test;

import telnerex.bizdata.subclient.PrePostProcessPanelData;
import telnerex.bizdata.subclient.RetentionPanelData;
import telnerex.bizdata.subclient.StorageDevicePanelData;
import telnerex.bizdata.subclient.oracle.OracleAdvancedPanelData;
import telnerex.components.StringBank;
import telnerex.msgs.App.ArchiverRetentionMode;
import telnerex.msgs.App.SubclientApptoDataPath;
import telnerex.net.IdNameItem;

/** The notification rules of the panel data classes, seen by a listener on GenericPanelData. */
public class GenericPanelDataTest {

	/** Counts the notifications of {@code data} and records what {@code probe} read at each. */
	private static <T> List<T> listen(GenericPanelData data, Supplier<T> probe) {
		List<T> seen = new ArrayList<>();
		// The probe runs inside the listener, so each entry is what the getter returned at that
		// notification. A list such as [7, 7] shows both that the setter fired twice and that 7
		// was stored before each firing.
		data.addChangeListener(e -> {
			assertSame(data, e.getSource());
			seen.add(probe.get());
		});
		return seen;
	}

	@Test
	public void settersThatFireOnEveryCallAfterStoring() {
		PrePostProcessPanelData prePost = new PrePostProcessPanelData();
		List<String> seenCommands = listen(prePost, prePost::getPreScanCommand);
		prePost.setPreScanCommand("a.sh");
		// Repeating the same value still fires, which sets these setters apart from the
		// change-only ones in the next test.
		prePost.setPreScanCommand("a.sh");
		assertEquals("the listener sees the new command", Arrays.asList("a.sh", "a.sh"), seenCommands);

		RetentionPanelData retention = new RetentionPanelData();
		List<Integer> seenDays = listen(retention, retention::getKeepOlderVersionsForNDays);
		retention.setKeepOlderVersionsForNDays(7);
		retention.setKeepOlderVersionsForNDays(7);
		// The retention mode setter fires even for null; the probe still reads 7, which gives the
		// third entry.
		retention.setArchiverRetentionMode(null);
		assertEquals(Arrays.asList(7, 7, 7), seenDays);

		StorageDevicePanelData storage = new StorageDevicePanelData();
		List<Integer> seenAgents = listen(storage, storage::getNetworkAgents);
		storage.setNetworkAgents(2);
		storage.setNetworkAgents(2);
		assertEquals(Arrays.asList(2, 2), seenAgents);

		OracleAdvancedPanelData oracle = new OracleAdvancedPanelData();
		List<Integer> seenFiles = listen(oracle, oracle::getDataFilesPerBFS);
		oracle.setDataFilesPerBFS(0);
		oracle.setDataFilesPerBFS(0);
		assertEquals(Arrays.asList(0, 0), seenFiles);
	}

	@Test
	public void settersThatFireOnlyOnARealChange() {
		PrePostProcessPanelData prePost = new PrePostProcessPanelData();
		List<Boolean> seen = listen(prePost, prePost::getRunPostBackup);
		prePost.setRunPostBackup(false);
		// Had this call or the first false call fired, the probe would have recorded false. The
		// single true entry shows that only the change to true notified.
		prePost.setPreSnapProcessOn(null);
		prePost.setRunPostBackup(true);
		prePost.setRunPostBackup(true);
		assertEquals("fires once, with the new value stored", Arrays.asList(true), seen);

		RetentionPanelData retention = new RetentionPanelData();
		List<Boolean> seenHonor = listen(retention, retention::getHonorArchiverRet);
		retention.setHonorArchiverRet(true);
		retention.setHonorArchiverRet(true);
		// Setting the retention rule, even to null, fires nothing; otherwise a second true would
		// appear.
		retention.setRetentionRule(null);
		assertEquals(Arrays.asList(true), seenHonor);
	}

	@Test
	public void settersThatNeverFire() {
		PrePostProcessPanelData prePost = new PrePostProcessPanelData();
		RetentionPanelData retention = new RetentionPanelData();
		StorageDevicePanelData storage = new StorageDevicePanelData();
		OracleAdvancedPanelData oracle = new OracleAdvancedPanelData();
		List<Object> seen = new ArrayList<>();
		for (GenericPanelData data : new GenericPanelData[] { prePost, retention, storage, oracle })
			data.addChangeListener(e -> seen.add(e.getSource()));
		// One list collects events from all four objects, so a notification from any setter below
		// would make the count non-zero.
		prePost.setPassword("secret");
		prePost.setUserNameItem(new IdNameItem(3, "admin"));
		prePost.setCredentialEntity(null);
		retention.setDeleteArchiveJobAfterDays(30);
		retention.setPastExpiryDays(5);
		storage.setSoftwareCompression(null);
		storage.setOverrideDataPath(true);
		oracle.setIgnoreStrikeBeforeDate(1000L);
		assertEquals(0, seen.size());
	}

	@Test
	public void theFlagOffSilencesEverySetter() {
		OracleAdvancedPanelData oracle = new OracleAdvancedPanelData();
		RetentionPanelData retention = new RetentionPanelData();
		List<Object> seen = new ArrayList<>();
		oracle.addChangeListener(e -> seen.add(e.getSource()));
		retention.addChangeListener(e -> seen.add(e.getSource()));
		// The test writes fireUpdate directly. With it false, even setArchiverRetentionMode, which
		// fires on every call in the first test, stays silent, yet the values are still stored.
		oracle.fireUpdate = false;
		retention.fireUpdate = false;
		oracle.setWarning(true);
		retention.setHonorArchiverRet(true);
		retention.setArchiverRetentionMode(ArchiverRetentionMode.EXTEND_RETENTION_INDEFINITELY);
		assertEquals(0, seen.size());
		assertTrue(oracle.getWarning());
	}

	@Test
	public void retentionOriginalsAreSeededByTheFirstCallOnly() {
		RetentionPanelData data = new RetentionPanelData();
		data.setDeleteArchiveJobAfterDays(30);
		data.setDeleteArchiveJobAfterDays(45);
		data.setUserDeletedStubRetentionDays(7);
		data.setUserDeletedStubRetentionDays(14);
		// The value ends as TRUE, so once the true call has set it, the false call changes
		// nothing.
		data.setArchiveOriginalValue(null);
		data.setArchiveOriginalValue(true);
		data.setArchiveOriginalValue(false);
		// 30 then 45 leaves the current value at 45 but the original at 30; the stub days keep 7
		// as their original although 14 followed.
		assertEquals(45, data.getDeleteArchiveJobAfterDays());
		assertEquals(30, data.getDeleteArchiveJobAferDaysOrig());
		assertEquals(7, data.getUserDeletedStubRetentionDaysOrig());
		assertEquals(Boolean.TRUE, data.getArchiveOriginalValue());

		// The Confirmed setters overwrite the originals with the values just saved.
		data.setDeleteArchiveJobAferDaysConfirmed(45);
		data.setUserDeletedStubRetentionDaysConfirmed(14);
		assertEquals(45, data.getDeleteArchiveJobAferDaysOrig());
		assertEquals(14, data.getUserDeletedStubRetentionDaysOrig());
	}

	@Test
	public void startupPFileMapsTheDefaultLabelToEmpty() {
		OracleAdvancedPanelData data = new OracleAdvancedPanelData();
		List<String> seen = listen(data, data::getStartupPFile);
		// The default label in upper case with padding still maps to the empty string, so the
		// check ignores case and surrounding spaces; a real path is only trimmed.
		data.setStartupPFile("  " + StringBank.DEFAULT_2.getI18n().toUpperCase() + " ");
		data.setStartupPFile(" /u01/initORCL.ora ");
		assertEquals(Arrays.asList("", "/u01/initORCL.ora"), seen);
	}

	@Test
	public void greenplumAndGeneralStreamCountsAreKeptApart() {
		StorageDevicePanelData data = new StorageDevicePanelData();
		data.setNumberOfStreams(4);
		data.setNumberOfGreenplumStreams(2);
		assertEquals(4, data.getNumberOfStreams());
		assertEquals(2, data.getNumberOfGreenplumStreams());
	}

	@Test
	public void storageDeviceClearEmptiesAndDropsItsCollections() {
		StorageDevicePanelData data = new StorageDevicePanelData();
		List<SubclientApptoDataPath> paths = new ArrayList<>();
		paths.add(new SubclientApptoDataPath());
		Vector<Object> devices = new Vector<>();
		devices.add("drive 1");
		data.setDataPath(paths);
		data.setDevices(devices);
		// clear() empties the very list and vector passed in, so the setters kept those objects,
		// and afterwards the getters return null.
		data.clear();
		assertTrue(paths.isEmpty());
		assertTrue(devices.isEmpty());
		assertNull(data.getDataPath());
		assertNull(data.getDevices());
	}
}
