/*
 * Drives the push-install wizard that PushInstallLauncher.open builds for a task, against the
 * CommServe from CommServeFixture, while MessageBoxes answers each message box Yes and records its
 * text. Swing work runs on the event thread through the two edt helpers, and the test thread polls
 * between them for the finish callback, a dialog showing or a message. The CommServe's data is
 * shared by the tests, so each test first takes the count of job records and compares against it.
 * Components are found depth-first by all(), so a field is picked by its place in that order and a
 * button or box by its exact text.
 */
package telnerex.stub.commserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static telnerex.stub.MessageBoxes.all;

import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import telnerex.cte.component.FSTextField;
import telnerex.cte.component.JNumericTextField;
import telnerex.dialog.PDialog;
import telnerex.features.pushinstall.InstallerOptionSelectionPage;
import telnerex.features.pushinstall.InstallerOptionalSettingsPage;
import telnerex.features.pushinstall.PushInstallLauncher;
import telnerex.features.pushinstall.PushInstallerWizardDialog;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.TMMsg.ClientInstallOption;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.SaveAsScriptPropertiesDialog;
import telnerex.stub.CommServeFixture;
import telnerex.stub.MessageBoxes;
import telnerex.sys.RuntimeContext;

/** The push-install wizard from the launcher's task: Finish against the stand-in, the pages' refusals, updateCVTask. */
public class PushInstallWizardTest {

	/**
	 * Texts of the boxes answered since it was last cleared; refused() and the Finish check clear
	 * it so earlier boxes don't count.
	 */
	private static List<String> messages;
	private static CommServe commServe;

	@BeforeClass
	public static void start() throws Exception {
		commServe = CommServeFixture.start();
		messages = MessageBoxes.start();
	}

	@Test
	public void finishStartsOneJobWithTheOptionsEnteredAndAddsTheClient() throws Exception {
		// Job records are appended, so the job this test starts is the one at this index.
		int jobs = commServe.data.records("job").size();
		AtomicBoolean finished = new AtomicBoolean();
		// The wait after Finish ends once this callback has set the flag, or after about ten
		// seconds.
		PushInstallerWizardDialog d = edt(() -> PushInstallLauncher.open(task("db2job01", InstallOSType.WINDOWS, 351), null, () -> finished.set(true)));
		edt(() -> {
			d.setVisible(true);
			List<JTextField> paths = all(d, JTextField.class);
			paths.get(0).setText("D:\\db2\\archive");
			paths.get(1).setText("D:\\db2\\audit");
			paths.get(2).setText("D:\\db2\\retrieve");
			button(d, "Next >").doClick();
		});
		edt(() -> {
			button(d, "Install to this folder").doClick();
			all(d, FSTextField.class).get(0).setText("D:\\Apps\\Agent");
			button(d, "Finish").doClick();
		});
		for (int i = 0; i < 100 && !finished.get(); i++)
			Thread.sleep(100);
		assertTrue(finished.get());
		List<Map<String, String>> all = commServe.data.records("job");
		assertEquals(jobs + 1, all.size());
		// The job's stored option text, searched for each value as a substring, with the value as
		// the failure message.
		String options = all.get(jobs).get("options");
		for (String value : new String[] {"D:\\db2\\archive", "D:\\db2\\audit", "D:\\db2\\retrieve", "D:\\Apps\\Agent", "db2job01"})
			assertTrue(value, options.contains(value));
		Map<String, String> client = commServe.data.find("client", "name", "db2job01");
		// Package id 351 from task() comes back as the client's packages field, and
		// InstallOSType.WINDOWS as its platform Windows.
		assertEquals("351", client.get("packages"));
		assertEquals("Windows", client.get("platform"));
		assertTrue(messages.contains("Job ID " + all.get(jobs).get("id") + " was started to install the software on db2job01."));
	}

	@Test
	public void saveAsScriptShowsTheChoicesAndStartsNoJob() throws Exception {
		int jobs = commServe.data.records("job").size();
		PushInstallerWizardDialog d = edt(() -> PushInstallLauncher.open(task("script01", InstallOSType.WINDOWS, 1), null, null));
		edt(() -> {
			d.setVisible(true);
			button(d, "Client port number").doClick();
			all(d, JNumericTextField.class).get(0).setText("9100");
			button(d, "Save As Script").doClick();
		});
		// Polled from the test thread for up to ten seconds, since the script dialog is looked for
		// after the click's event-thread run has returned.
		SaveAsScriptPropertiesDialog script = MessageBoxes.showing(SaveAsScriptPropertiesDialog.class);
		String text = edt(() -> all(script, JTextArea.class).get(0).getText());
		edt(() -> script.dispose());
		assertTrue(text, text.contains("<int>9100</int>") && text.contains("script01"));
		assertEquals(jobs, commServe.data.records("job").size());
		assertNull(commServe.data.find("client", "name", "script01"));
	}

	@Test
	public void advancedOptionsReachTheJobOnOkAndAreDroppedOnCancel() throws Exception {
		int jobs = commServe.data.records("job").size();
		AtomicBoolean finished = new AtomicBoolean();
		PushInstallerWizardDialog d = edt(() -> PushInstallLauncher.open(task("adv01", InstallOSType.WINDOWS, 1), null, () -> finished.set(true)));
		// OK with 750, then Cancel with 300 typed in the focused field, then OK with 1000 typed key by key (out of range, so 750 stays).
		for (String priority : new String[] {"750", "300", "1000"}) {
			// Only the 300 round ends with Cancel; it also ticks the suspended-state box, so
			// startInSuspendedState in the options would mean a cancelled change was kept.
			boolean ok = !priority.equals("300");
			edt(() -> button(d, "Advanced").doClick());
			PDialog advanced = MessageBoxes.showing(PDialog.class);
			JFormattedTextField field = edt(() -> all(advanced, JFormattedTextField.class).get(0));
			if (!ok) {
				// For the Cancel round the field is given focus first, waiting up to five seconds,
				// so the typed 300 sits in a focused field when Cancel is pressed.
				edt(() -> field.requestFocusInWindow());
				for (int i = 0; i < 50 && !edt(() -> field.isFocusOwner()); i++)
					Thread.sleep(100);
			}
			edt(() -> {
				if (!ok)
					button(advanced, "Start up in suspended state").doClick();
				if (priority.equals("750"))
					button(advanced, "Use default priority").doClick();
				if (!priority.equals("1000"))
					all(advanced, JTextField.class).get(1).setText(ok ? "ops@corp.local" : "cancelled@corp.local");
				field.setText("");
				// replaceSelection per character types the value key by key, so 1000 passes
				// through 1, 10 and 100; the check for <int>100</int> makes sure no such partial
				// value was kept.
				for (char key : priority.toCharArray())
					field.replaceSelection(String.valueOf(key));
				button(advanced, ok ? "OK" : "Cancel").doClick();
			});
		}
		edt(() -> button(d, "Finish").doClick());
		for (int i = 0; i < 100 && !finished.get(); i++)
			Thread.sleep(100);
		assertEquals(jobs + 1, commServe.data.records("job").size());
		String options = commServe.data.records("job").get(jobs).get("options");
		assertTrue(options, options.contains("<int>750</int>") && options.contains("ops@corp.local"));
		assertFalse(options, options.contains("cancelled@corp.local") || options.contains("<int>300</int>") || options.contains("<int>100</int>")
				|| options.contains("startInSuspendedState"));
		// Without a task there are no options, so Advanced is off.
		assertFalse(edt(() -> button(new PushInstallerWizardDialog((Frame) null, "Install Software"), "Advanced").isEnabled()));
	}

	@Test
	public void selectionPageRefusesEmptyDb2PathBadWindowsPathAndNamelessNewSearchEngine() throws Exception {
		int jobs = commServe.data.records("job").size();
		// Packages 351 and 257 together; with the three DB2 path fields still empty, the page's
		// own check must refuse with the archive-path message.
		PushInstallerWizardDialog d = edt(() -> PushInstallLauncher.open(task("refused01", InstallOSType.WINDOWS, 351, 257), null, null));
		InstallerOptionSelectionPage p1 = edt(() -> {
			d.setVisible(true);
			return all(d, InstallerOptionSelectionPage.class).get(0);
		});
		assertFalse(refused(() -> p1.validateAgentSpecificInsatllValues(), "The DB2 archive path cannot be empty."));
		messages.clear();
		edt(() -> button(d, "Finish").doClick());
		for (int i = 0; i < 100 && messages.isEmpty(); i++)
			Thread.sleep(100);
		// Half a second more after the first message lets a second box be recorded, so the exact
		// list compare proves only one was shown and Finish stopped there.
		Thread.sleep(500);
		assertEquals("[The DB2 archive path cannot be empty.]", messages.toString());
		assertEquals(jobs, commServe.data.records("job").size());
		assertTrue(d.isVisible());
		edt(() -> {
			for (JTextField f : all(d, JTextField.class).subList(0, 3))
				f.setText("D:\\db2");
			// With the DB2 paths filled, the install directory D:Files is the value the next check
			// must refuse.
			p1.getClient().setInstallDirectory("D:Files");
		});
		assertFalse(refused(() -> p1.isUserInputValid(), "Please enter a valid path for Installation directory"));
		edt(() -> {
			p1.getClient().setInstallDirectory(null);
			button(d, "New search engine").doClick();
		});
		assertFalse(refused(() -> p1.isUserInputValid(), "Please enter a name for the new search engine."));
		edt(() -> d.dispose());
	}

	@Test
	public void updateCVTaskClearsUntickedValuesAndWritesIPFamilyAndPort() throws Exception {
		CVTask task = task("opts01", InstallOSType.WINDOWS, 1);
		// The option object inside the task's job; the asserts read it after deactivated(), so the
		// page writes its settings into this same object.
		ClientInstallOption cio = task.getJob().getOptions().getAdminOpts().getClientInstallOption();
		PushInstallerWizardDialog d = edt(() -> PushInstallLauncher.open(task, null, null));
		InstallerOptionalSettingsPage p2 = edt(() -> {
			button(d, "Install to this folder").doClick();
			all(d, FSTextField.class).get(0).setText("D:\\Apps");
			button(d, "Client port number").doClick();
			all(d, JNumericTextField.class).get(0).setText("9000");
			button(d, "Preferred IP Family").doClick();
			all(d, JComboBox.class).get(0).setSelectedItem("IPv6");
			button(d, "Override CommServe host name").doClick();
			return all(d, InstallerOptionalSettingsPage.class).get(0);
		});
		// Override CommServe host name is ticked with no host given, so the page must refuse.
		assertFalse(refused(() -> p2.isUserInputValid(), "Please enter the CommServe host name."));
		// Writes the ticked values: directory D:\Apps, port 9000, and IPv6 as preferred IP family
		// 2.
		edt(() -> p2.deactivated());
		assertEquals("D:\\Apps", cio.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient().getInstallDirectory(false));
		assertEquals(9000, cio.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient().getCvdPort().intValue());
		assertEquals(2, cio.getInstallerOption().getInstallFlags().getPreferredIPFamily());
		edt(() -> {
			// doClick toggles, so a second click unticks each box; deactivated() must then clear
			// the directory to null, the port to 0, the IP family back to 1 and the host info to
			// null.
			for (String box : new String[] {"Install to this folder", "Client port number", "Preferred IP Family", "Override CommServe host name"})
				button(d, box).doClick();
			p2.deactivated();
			d.dispose();
		});
		assertNull(cio.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient().getInstallDirectory(false));
		assertEquals(0, cio.getInstallerOption().getClientComposition().get(0).getClientInfo().getClient().getCvdPort().intValue());
		assertEquals(1, cio.getInstallerOption().getInstallFlags().getPreferredIPFamily());
		assertNull(cio.getInstallerOption().getCommServeInfo().getCommserveHostInfo(false));
	}

	/**
	 * Each id becomes a PackageEntity with only its id set; the task is made for the master
	 * CommServe context.
	 */
	private static CVTask task(String host, InstallOSType os, int... packageIds) {
		List<PackageEntity> packages = new ArrayList<PackageEntity>();
		for (int id : packageIds) {
			PackageEntity p = new PackageEntity();
			p.setPackageId(id);
			packages.add(p);
		}
		return PushInstallLauncher.createTask(RuntimeContext.instance().getMasterCSContext(), host, os, packages);
	}

	/** Runs the check on the event thread; it must show {@code message}. */
	private static boolean refused(Callable<Boolean> check, String message) throws Exception {
		synchronized (messages) {
			messages.clear();
		}
		// The message is asserted with no wait after the check returns, so the box must be
		// recorded by then.
		boolean result = edt(check);
		assertTrue(messages.toString(), messages.contains(message));
		return result;
	}

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Wrapping the Callable in a FutureTask carries its result to the test thread; an exception it
	 * throws comes out of get() wrapped in an ExecutionException.
	 */
	private static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/**
	 * The first button in depth-first order whose text equals the label; check boxes are
	 * AbstractButtons too, so options are ticked through it.
	 */
	private static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}
}
