/*
 * Checks the node that lists external domains. The first test refreshes it and expects the names
 * of the enabled domain kinds in case-insensitive order along with a domain's explorer row. It
 * then adds a domain through the dialog opened from the node's menu and polls until the reload
 * shows it. The second test reads the popup entries under the default session settings and again
 * with radiusServerEnabled set, then starts the session afresh so later tests see the defaults.
 */
package telnerex.features.security.activedir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.Test;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessage;
import telnerex.stub.CommServeFixture;
import telnerex.sys.RuntimeContext;

public class ExternalDomainsNodeTest {

	@Test
	public void listsTheDomainsOfTheKindsSwitchedOnSortedAndReloadsWithAnAddedDomain() throws Exception {
		CommServeFixture.start();
		IContext context = RuntimeContext.instance().getMasterCSContext();
		ExternalDomainsNode node = ExternalDomainsNode.instance(context);
		node.refresh(null);
		// The Oracle LDAP domain ORAUSERS is left out: its switch is off.
		assertEquals(Arrays.asList("DDS-EAST", "ENGINEERING", "jumpcloud-users", "ldap-staff", "MacUsers", "SALES"), names(node));
		// Child 5, SALES, gives its short name and domain name as its row.
		assertArrayEquals(new Object[] {"SALES", "sales.corp.test"}, ((ExternalDomainNode) node.getChildAt(5)).getExplorerRow());

		node.menuAction("Active Directory");
		ExternalDomainDialog dialog = null;
		// The dialog opens asynchronously, so the open windows are scanned every 100 ms for up to
		// 10 s until it is showing.
		for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof ExternalDomainDialog && w.isShowing())
					dialog = (ExternalDomainDialog) w;
		final ExternalDomainDialog shown = dialog;
		SwingUtilities.invokeAndWait(() -> {
			shown.netBiosName.setText("ACCOUNTS");
			shown.domainName.setText("accounts.corp.test");
			shown.okButton.doClick();
		});
		// The reload after OK is not waited on, so this polls until ACCOUNTS appears or 10 s pass.
		for (long end = System.currentTimeMillis() + 10000; !names(node).contains("ACCOUNTS") && System.currentTimeMillis() < end;)
			Thread.sleep(100);
		assertTrue(shown.isOkClicked());
		assertEquals(Arrays.asList("ACCOUNTS", "DDS-EAST", "ENGINEERING", "jumpcloud-users", "ldap-staff", "MacUsers", "SALES"), names(node));
	}

	@Test
	public void theAddSubmenuShowsTheKindsWhoseSwitchesAreOn() throws Exception {
		CommServeFixture.start();
		IContext context = RuntimeContext.instance().getMasterCSContext();
		ExternalDomainsNode node = ExternalDomainsNode.instance(context);
		// With default settings, six kinds are listed between "Add new domain->" and "<-".
		assertArrayEquals(new String[] {"Add new domain->", "Active Directory", "Apple Directory Service", "DDS", "Organization",
				"JumpCloud", "OpenLDAP", "<-"}, node.getPopupStrings());
		GUIMessage.setSessionSettings(Collections.singletonMap("radiusServerEnabled", "true"));
		try {
			// With this setting on, only Active Directory, DDS and Radius remain between the
			// markers.
			assertArrayEquals(new String[] {"Add new domain->", "Active Directory", "DDS", "Radius", "<-"}, node.getPopupStrings());
		} finally {
			BaseFrame.startSession(context);
		}
	}

	private static List<String> names(ExternalDomainsNode node) {
		// Copies the child names into a new list while holding the node's monitor, so callers get
		// a snapshot they can test after it is released.
		synchronized (node) {
			List<String> names = new ArrayList<String>();
			for (TreeNode child : node.getChildrens())
				names.add(((ExternalDomainNode) child).getName());
			return names;
		}
	}
}
