/*
 * Checks the client summary view built by SummaryControlPanel.createView. A ClientSummary with a
 * name, two agents, a host and readiness values must give name/value pairs for the plain fields,
 * with the agent list joined into one value. The Copy All menu item must put that same text on the
 * system clipboard. The panel's south area must hold two collapsible sections: Host, with its own
 * pairs, and Readiness, whose reasons are shown as HTML.
 */
package telnerex.features.summary;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.Test;

import com.jidesoft.pane.CollapsiblePane;

import telnerex.msgs.EVGui.ClientHost;
import telnerex.msgs.EVGui.ClientReadiness;
import telnerex.msgs.EVGui.ClientSummary;

public class SummaryControlPanelTest {

	/**
	 * Walks the whole component tree depth first and collects every match, including components
	 * nested inside other matches.
	 */
	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/**
	 * One "name:value" line per pair, each ending in a newline.
	 */
	private static String pairs(NameValuePair[] pairs) {
		StringBuilder s = new StringBuilder();
		for (NameValuePair p : pairs)
			s.append(p.getName()).append(':').append(p.getValue()).append('\n');
		return s.toString();
	}

	@Test
	public void plainValuesAndTheJoinedListArePairsTheModelAndTheReadinessAreSections() throws Exception {
		ClientSummary summary = new ClientSummary();
		summary.setClientName("fs01");
		// The first agent already ends in a comma and space; the expected value "File System, SQL"
		// is the two entries end to end.
		summary.setInstalledAgents(Arrays.asList("File System, ", "SQL"));
		ClientHost host = new ClientHost();
		host.setHostName("fs01.lab");
		summary.setHost(host);
		ClientReadiness readiness = new ClientReadiness();
		readiness.setNetwork("Reachable");
		readiness.setServices("Stopped");
		readiness.setStatus("Not ready");
		readiness.setReasons(Arrays.asList("Services stopped.<BR/>"));
		summary.setReadiness(readiness);

		SummaryControlPanel panel = SummaryControlPanel.createView(summary);
		// Fields left unset, such as Description, Product Version and Update Status, appear with
		// empty values.
		String expected = "Client Name:fs01\nDescription:\nInstalled Agents:File System, SQL\nProduct Version:\nUpdate Status:\n";
		assertEquals(expected, pairs(panel.getNameValuePairs()));
		// The menu item is found by its text from SummaryStringBank and clicked directly.
		for (Component item : panel.createPopupMenu().getComponents())
			if (item instanceof JMenuItem && SummaryStringBank.Copy_All.getI18n().equals(((JMenuItem) item).getText()))
				((JMenuItem) item).doClick();
		// The system clipboard is read back, so this test needs an AWT environment that is not
		// headless.
		assertEquals(expected, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

		// The sections are the component that BorderLayout holds in its SOUTH position.
		Container sections = (Container) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		List<CollapsiblePane> panes = find(sections, CollapsiblePane.class);
		assertEquals(2, panes.size());
		assertEquals("Host", find(panes.get(0), JLabel.class).get(0).getText());
		assertEquals("Host Name:fs01.lab\nOs Version:\nPlatform:\n",
				pairs(find(panes.get(0), SummaryControlPanel.class).get(0).getNameValuePairs()));
		StringBuilder grid = new StringBuilder();
		for (JLabel label : find(panes.get(1), JLabel.class))
			grid.append(label.getText()).append('|');
		// Labels come in tree order: the title, then name and value pairs. Reasons has no value
		// label, because its value is in the editor pane.
		assertEquals("Readiness|Network|Reachable|Reasons|Services|Stopped|Status|Not ready|", grid.toString());
		JEditorPane reasons = find(panes.get(1), JEditorPane.class).get(0);
		// The editor pane renders the reason as HTML, so the break tag does not appear in the
		// document text.
		assertEquals("Services stopped.", reasons.getDocument().getText(0, reasons.getDocument().getLength()).trim());
	}
}
