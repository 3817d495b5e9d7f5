/*
 * Checks three parts of the client property screens: saving a client through its dialog, the
 * name/value table of the index server panel, and the vServer table model. The first test starts
 * the server fixture and populates the clients tree. It edits client 9 in a
 * ClientPropertyDialogXML, saves once through SaveClientPropertiesListener and once through the
 * dialog's OK button, then opens a new dialog to read the values back. The other two tests build
 * their panel or model directly from local objects and do not use the fixture.
 */
package telnerex.clientgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.IndexServerProperties;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.vServer;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.schedule.common.SaveAsScriptPropertiesDialog;
import telnerex.stub.CommServeFixture;
import telnerex.stub.MessageBoxes;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;

public class ClientPropertiesTest {

	@Test
	public void renameSavedThroughTheListenersRequestIsReadBack() throws Exception {
		CommServeFixture.start();
		IContext context = RuntimeContext.instance().getMasterCSContext();
		ClientsNode clients = ClientsNode.instance(context);
		// The children must exist before getChildOfId(9) can find the node, so populate runs on
		// the event thread and the test waits for it.
		SwingUtilities.invokeAndWait(clients::populate);
		// A one-element array lets the lambdas below, which may only capture effectively final
		// locals, store and replace the dialog built on the event thread.
		ClientPropertyDialogXML[] dialog = new ClientPropertyDialogXML[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new ClientPropertyDialogXML(context, clients.getChildOfId(9));
			dialog[0].name.setText("nas-filer09");
			dialog[0].displayName.setText("NAS nine");
			dialog[0].clientInfo.getVServers().get(0).setIsIntelliSnapEnabled(true);
		});
		// The save is queued with invokeLater so this thread stays free to close the
		// SaveAsScriptPropertiesDialog it raises. A modal dialog opened inside actionPerformed
		// would hold an invokeAndWait caller until it was closed.
		SwingUtilities.invokeLater(() -> new SaveClientPropertiesListener(dialog[0]).actionPerformed(null));
		SwingUtilities.invokeAndWait(MessageBoxes.showing(SaveAsScriptPropertiesDialog.class)::dispose);
		// The request the listener built, once encoded as XML, must carry the new name as a string
		// element.
		assertTrue(XMLEncoder.encode(dialog[0].req).contains("<string>nas-filer09</string>"));
		assertEquals("nas-filer09", clients.getChildOfId(9).getName());

		// a second rename in the same dialog, whose node the first one took out of the tree
		SwingUtilities.invokeAndWait(() -> {
			dialog[0].name.setText("nas-filer10");
			// Clicks whichever JButton in the dialog reads "OK", running the dialog's own save
			// path rather than the listener.
			for (JButton b : MessageBoxes.all(dialog[0], JButton.class))
				if (b.getText().equals("OK"))
					b.doClick();
		});
		// After OK the dialog is disposed, so isDisplayable turns false.
		assertFalse(dialog[0].isDisplayable());
		assertEquals("nas-filer10", clients.getChildOfId(9).getName());

		// A new dialog for node 9 loads its values again, so the assertions below check what was
		// saved rather than what is in the edited fields.
		SwingUtilities.invokeAndWait(() -> dialog[0] = new ClientPropertyDialogXML(context, clients.getChildOfId(9)));
		ClientEntity entity = dialog[0].clientInfo.getClient().getClientEntity();
		assertEquals("nas-filer10", entity.getClientName());
		assertEquals("NAS nine", entity.getDisplayName());
		// The flag set on the first vServer before the first save is still set after both saves.
		assertTrue(dialog[0].clientInfo.getVServers().get(0).getIsIntelliSnapEnabled());
	}

	/**
	 * Searches the component tree depth first and returns the first JTable found, or null when the
	 * container holds none.
	 */
	private static JTable table(Container c) {
		for (Component child : c.getComponents())
			if (child instanceof JTable)
				return (JTable) child;
			else if (child instanceof Container && table((Container) child) != null)
				return table((Container) child);
		return null;
	}

	@Test
	public void nodePropertiesChangeOnlyWhenTheirPairsDoAndEmptyValuesAreDropped() {
		IndexServerProperties properties = new IndexServerProperties();
		properties.getNodeMetaInfos().addAll(Arrays.asList(new NameValueMap("a", "1"), new NameValueMap("b", "2")));
		// The panel gets a null context and a ClientNode around an empty Client, so this test
		// needs no fixture.
		IndexServerPanel panel = new IndexServerPanel(null, new telnerex.client.ClientNode(null, new telnerex.bizdata.impl.Client(new telnerex.msgs.CVGui.ClientInfo())), properties);
		JTable table = table(panel);
		assertFalse(panel.hasChanged());
		// Rows 0 and 1 are rewritten as b=2 and a=1, which are the original pairs in swapped rows;
		// the assertion after them shows that a change of row order alone is not a change.
		table.setValueAt("b", 0, 0);
		table.setValueAt("2", 0, 1);
		table.setValueAt("a", 1, 0);
		table.setValueAt("1", 1, 1);
		assertFalse(panel.hasChanged());
		// Clearing the value of the a row drops that pair from getCloudPropList, leaving only b,
		// and this does count as a change.
		table.setValueAt("", 1, 1);
		assertEquals(1, panel.getCloudPropList().size());
		assertEquals("b", panel.getCloudPropList().get(0).getName());
		assertTrue(panel.hasChanged());
	}

	@Test
	public void vServersShowTheIntelliSnapBoxOnlyInEditableMode() {
		vServer server = new vServer();
		server.getVServerId().setName("svm");
		server.getClientId().setName("nas");
		server.getCtrlHostId().setName("filer");
		// The true flag adds a leading Boolean column, so the model has 4 columns here against 3
		// in read-only mode, and only that column can be edited.
		vServertablemodel editable = new vServertablemodel(Arrays.asList(server), true);
		assertEquals(4, editable.getColumnCount());
		assertEquals(Boolean.class, editable.getColumnClass(0));
		assertTrue(editable.isCellEditable(0, 0));
		assertFalse(editable.isCellEditable(0, 1));
		// Writing the checkbox cell writes straight through to the vServer object.
		editable.setValueAt(true, 0, 0);
		assertTrue(server.getIsIntelliSnapEnabled());
		assertEquals("", editable.getValueAt(0, 3));

		vServertablemodel readOnly = new vServertablemodel(Arrays.asList(server), false);
		assertEquals(3, readOnly.getColumnCount());
		assertFalse(readOnly.isCellEditable(0, 0));
		assertEquals("svm", readOnly.getValueAt(0, 0));
		assertEquals("filer", readOnly.getValueAt(0, 2));
		// Once a ZAPI host name is set, column 2 shows it in place of the control host name
		// "filer".
		server.setZapiHostName("svm.lab");
		assertEquals("svm.lab", readOnly.getValueAt(0, 2));
	}
}
