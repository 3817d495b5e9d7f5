/*
 * Tests two browser-tree nodes against the CommServe from CommServeFixture: the CommCell root's
 * Start Page menu action, and the Refresh of the clients and client groups nodes. The Start Page
 * test replaces FeatureFactory's feature shower with one that only records each feature, and puts
 * it back in finally, so what menuAction shows can be compared by identity. hideCategory detects
 * that the page has read its feed by polling for its scroll pane.
 */
package telnerex.treenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static telnerex.stub.MessageBoxes.all;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jidesoft.pane.CollapsiblePanes;

import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureFactory;
import telnerex.features.pushinstall.PushInstallController;
import telnerex.features.pushinstall.PushInstallLauncher;
import telnerex.features.summary.RssFeature;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.net.XMLServerObject;
import telnerex.stub.CommServeFixture;
import telnerex.sys.RuntimeContext;

/** The browser tree's section nodes: the CommCell's Start Page, the explorer's Refresh of the clients and groups. */
public class BrowserTreeTest {

	private static IContext context;

	@BeforeClass
	public static void start() throws Exception {
		CommServeFixture.start();
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	public void theCommCellPopupOpensTheOneStartPage() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		assertTrue(Arrays.asList(root.getPopupStrings()).contains(StringBank.Start_Page.getI18n()));
		List<Feature> shown = new ArrayList<Feature>();
		FeatureFactory.getFactory().setFeatureShower((feature, select) -> shown.add(feature));
		try {
			SwingUtilities.invokeAndWait(() -> {
				root.menuAction(StringBank.Start_Page.getI18n());
				// Two actions in a row must hand the shower the same RssFeature, so a second Start
				// Page reuses the open one.
				root.menuAction(StringBank.Start_Page.getI18n());
			});
			assertEquals(2, shown.size());
			assertTrue(shown.get(0) instanceof RssFeature);
			assertSame(shown.get(0), shown.get(1));
			// Closed with its tab's "x" once the feed is read, then opened again: the feed's items are shown, with categories hidden too.
			hideCategory((RssFeature) shown.get(0));
			SwingUtilities.invokeAndWait(() -> {
				// featureClosed plays the tab being closed; the action after it is the third
				// recorded, the page then checked for its feed items.
				shown.get(0).featureClosed();
				root.menuAction(StringBank.Start_Page.getI18n());
			});
		} finally {
			FeatureFactory.getFactory().setFeatureShower(null);
		}
		assertEquals(3, shown.size());
		assertFalse(all(hideCategory((RssFeature) shown.get(2)), CollapsiblePanes.class).isEmpty());
	}

	/** Ticks "Hide category" once the page has read the feed, and returns the items' scroll pane that it rebuilds. */
	private static JScrollPane hideCategory(RssFeature page) throws Exception {
		// Up to ten seconds for the page to build its first scroll pane, the sign that the feed
		// was read.
		for (int i = 0; i < 100 && all(page, JScrollPane.class).isEmpty(); i++)
			Thread.sleep(100);
		JScrollPane before = all(page, JScrollPane.class).get(0);
		SwingUtilities.invokeAndWait(() -> all(page, JCheckBox.class).get(0).doClick());
		// The pane is compared by identity, so this waits until ticking the box has put a new pane
		// in its place.
		for (int i = 0; i < 100 && all(page, JScrollPane.class).get(0) == before; i++)
			Thread.sleep(100);
		return all(page, JScrollPane.class).get(0);
	}

	@Test
	public void refreshReadsTheClientsAndGroupsAgain() throws Exception {
		ClientsNode clients = ClientsNode.instance(context);
		// Populated before the new client exists, so finding it afterwards proves refresh read the
		// clients again.
		SwingUtilities.invokeAndWait(clients::populate);
		PackageEntity fileSystem = new PackageEntity();
		fileSystem.setPackageId(1);
		// The push-install request built for refresh01 is sent straight to the server, which adds
		// that client without the wizard.
		XMLServerObject.getInstance(context).requestServer(new PushInstallController(
				PushInstallLauncher.createTask(context, "refresh01", InstallOSType.WINDOWS, Arrays.asList(fileSystem)), Arrays.asList()).getRequest());
		SwingUtilities.invokeAndWait(() -> clients.refresh(null));
		assertNotNull(clients.getChildOfName("refresh01"));

		ClientGroupsNode groups = ClientGroupsNode.instance(context, true);
		// Held from before the refresh; assertNotSame then shows that refresh replaced the child
		// with a new node.
		CommNetTreeNode production = groups.getChildOfName("Production");
		SwingUtilities.invokeAndWait(() -> groups.refresh(null));
		assertNotSame(production, groups.getChildOfName("Production"));
	}
}
