/*
 * Checks client group nodes in the browser tree. Expanding a group must list its clients by name,
 * with some clients wrapped in their own node classes, and must put an object count in the status
 * bar. A refresh loads in the background, and pressing Cancel during a load must leave the group
 * empty yet able to load again. The helpers start the server fixture and look up a group by name,
 * join the names of a group's children, and read the status bar once the event queue has drained.
 */
package telnerex.clientgroup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import telnerex.client.ClientNode;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.ida.db2dpf.Db2DpfTreeNode;
import telnerex.ida.oraclerac.RACTreeNode;
import telnerex.ida.sap.SAPHANATreeNode;
import telnerex.stub.CommServeFixture;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

public class GroupNodeTest {

	/**
	 * Starts the fixture on each call and casts the named child of the groups node, so the name
	 * must belong to a group node.
	 */
	private static GroupNode group(String name) throws Exception {
		CommServeFixture.start();
		return (GroupNode) ClientGroupsNode.instance(RuntimeContext.instance().getMasterCSContext(), true).getChildOfName(name);
	}

	private static String names(GroupNode node) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < node.getChildCount(); i++)
			names.append(((CommNetTreeNode) node.getChildAt(i)).getName()).append(' ');
		// The trim removes the trailing space, so a group with no children gives "".
		return names.toString().trim();
	}

	private static String status() throws Exception {
		// The empty task runs only after every event queued before it, so a status message posted
		// by a load is already set when it is read.
		SwingUtilities.invokeAndWait(() -> {});
		return RuntimeContext.instance().getStatusBar().getStatusMessage();
	}

	@Test
	public void expandingAGroupListsItsClientsSortedWithPseudoClientsWrapped() throws Exception {
		GroupNode node = group("Production");
		SwingUtilities.invokeAndWait(node::populate);
		// Four of the five children are checked for their node class: dpf-sales, hana-prod and
		// rac-orcl are wrapped nodes, and lnx-db01 is a plain ClientNode.
		assertEquals("dpf-sales hana-prod lnx-db01 rac-orcl win-fs01", names(node));
		assertTrue(node.getChildAt(0) instanceof Db2DpfTreeNode);
		assertTrue(node.getChildAt(1) instanceof SAPHANATreeNode);
		assertTrue(node.getChildAt(2) instanceof ClientNode);
		assertTrue(node.getChildAt(3) instanceof RACTreeNode);
		assertArrayEquals(new Object[] {"rac-orcl", "Oracle Linux 8", "Linux", "11.32", "Up to date", "Oracle RAC", "rac-scan.corp.local"},
				((CommNetTreeNode) node.getChildAt(3)).getExplorerRow());
		assertEquals("5 Objects", status());
	}

	@Test
	public void refreshLoadsInTheBackgroundAndCancelLeavesTheGroupEmptyAndReadyToLoad() throws Exception {
		final GroupNode node = group("Linux Servers");
		node.refresh(null);
		// refresh(null) returns before the load ends, so this polls every 50 ms for up to 10 s
		// until 3 children are present and isLoading is false.
		for (long end = System.currentTimeMillis() + 10000; (node.getChildCount() < 3 || node.isLoading()) && System.currentTimeMillis() < end;)
			Thread.sleep(50);
		assertEquals("dpf-sales lnx-db01 rac-orcl", names(node));
		assertEquals("3 Objects", status());

		// populate() marks the loaded group non-virgin; Cancel must make it virgin (and empty) again
		SwingUtilities.invokeAndWait(node::populate);
		// the CommServe answers nothing while its data is held, so Cancel comes before the answer
		synchronized (CommServeFixture.start().getData()) {
			SwingUtilities.invokeAndWait(() -> {
				// The load and the search for its showing ProgressIndicatorDialog run in one
				// event-thread task. Cancel is clicked while the fixture is still held, before the
				// load can get an answer.
				node.populateClientsNode(true, null);
				for (Window w : Window.getWindows())
					if (w instanceof ProgressIndicatorDialog && w.isShowing())
						cancelButton(w).doClick(0);
			});
		}
		// The half second gives the cancelled load time to finish once the lock is released; the
		// empty name list shows it added nothing.
		Thread.sleep(500);
		assertEquals("", names(node));
		SwingUtilities.invokeAndWait(node::populate);
		// The same three names come back, so the group loads again after the Cancel.
		assertEquals("dpf-sales lnx-db01 rac-orcl", names(node));
	}

	/**
	 * Despite its name, returns the first JButton found depth first, or null when there is none;
	 * the test relies on Cancel being the first button in the progress dialog.
	 */
	private static JButton cancelButton(Container c) {
		for (Component k : c.getComponents()) {
			JButton b = k instanceof JButton ? (JButton) k : k instanceof Container ? cancelButton((Container) k) : null;
			if (b != null)
				return b;
		}
		return null;
	}
}
