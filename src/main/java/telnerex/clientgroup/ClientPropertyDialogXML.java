/*
 * Modal dialog that loads a client's properties from the CommServe and saves them. It edits the
 * client name and display name, and the index-server settings when the CommServe returned them.
 * Each keystroke in either name field runs takeEdits, which copies the trimmed text into the
 * loaded ClientProperties and records which names changed. OK has SaveClientPropertiesListener
 * build req, then saveChanges sends it. After a rename, saveChanges drops the client cache and
 * reloads the node lists that show the client.
 */
package telnerex.clientgroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientProperties;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.SetClientPropertiesRequest;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.XMLServerObject;
import telnerex.schedule.ScheduleStringBank;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;

/**
 * The modal properties dialog of a client, as the CommServe gives them: the general tab (name,
 * display name, and for an index server its IndexServerPanel) and, for a NAS client, its vServers.
 */
public class ClientPropertyDialogXML extends JDialog {

	final ClientNode clientNode;
	final ClientProperties clientInfo;
	/**
	 * Not assigned in this class; saveChanges sends it as it stands after the OK handler's
	 * buildRequest call.
	 */
	SetClientPropertiesRequest req;
	/**
	 * Set by takeEdits: the name counts as changed only when its trimmed text is non-empty and
	 * differs from the loaded name. The display name counts as changed when its trimmed text
	 * differs from savedDisplayName.
	 */
	boolean isClientNameChanged;
	boolean isClientDisplayNameChanged;

	private final IContext context;
	/** The node list the client stands in; a rename reloads it (the client's node is then out of the tree). */
	private final CommNetTreeRootNode parent;
	final JTextField name = new JTextField(25);
	final JTextField displayName = new JTextField(25);
	/**
	 * Baseline for the display-name flag, taken from the loaded entity and moved forward by each
	 * successful save.
	 */
	private String savedDisplayName;
	/**
	 * Null unless the CommServe returned index-server properties; saveChanges checks for that.
	 */
	private IndexServerPanel indexServerPanel;

	public ClientPropertyDialogXML(IContext context, ClientNode clientNode) {
		super(BaseFrame.instance(), clientNode.getName(), true);
		this.context = context;
		this.clientNode = clientNode;
		// The node's parent must be a CommNetTreeRootNode, or this cast throws ClassCastException.
		this.parent = (CommNetTreeRootNode) clientNode.getParent();
		GetClientPropertiesRequest get = new GetClientPropertiesRequest();
		get.setClientEntity(new ClientEntity());
		get.getClientEntity().setClientId(clientNode.getId());
		get.getClientEntity().setClientName(clientNode.getClientName());
		Object answer = XMLServerObject.getInstance(context).sendRequestAndHandleError(get, BaseFrame.instance(), getTitle());
		// When the answer is not a ClientProperties, an empty one is used instead, so the dialog
		// still opens.
		clientInfo = answer instanceof ClientProperties ? (ClientProperties) answer : new ClientProperties();
		ClientEntity entity = clientInfo.getClient().getClientEntity();
		name.setText(entity.getClientName());
		// Both fields are filled before the listeners are attached, so these setText calls do not
		// run takeEdits.
		displayName.setText(savedDisplayName = entity.getDisplayName());
		DocumentListener edit = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				takeEdits();
			}

			public void removeUpdate(DocumentEvent e) {
				takeEdits();
			}

			public void changedUpdate(DocumentEvent e) {
				takeEdits();
			}
		};
		// One listener serves both fields: any insert, removal or attribute change re-runs
		// takeEdits, keeping clientInfo in step with the text.
		name.getDocument().addDocumentListener(edit);
		displayName.getDocument().addDocumentListener(edit);

		JPanel general = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(general, new JSLabel(StringBank.CLIENT_NAME.getI18n()), name);
		LayoutUtils.addRow(general, new JSLabel(StringBank.DISPLAY_NAME.getI18n()), displayName);
		if (clientInfo.getIndexServerProperties() != null)
			LayoutUtils.addRow(general, indexServerPanel = new IndexServerPanel(context, clientNode, clientInfo.getIndexServerProperties()), true);
		LayoutUtils.fillRemaining(general);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(ClientgroupStringBank.General.getI18n(), general);
		// The vServers tab appears only when the CommServe listed at least one vServer.
		if (!clientInfo.getVServers().isEmpty())
			tabs.addTab(ClientgroupStringBank.vServers.getI18n(), new NTable(new vServertablemodel(clientInfo.getVServers(), true)));
		SaveClientPropertiesListener saver = new SaveClientPropertiesListener(this);
		JButton ok = new JButton(StringBank.OK.getI18n());
		// The dialog closes only when saveChanges succeeds; on failure it stays open with the
		// edits.
		ok.addActionListener(e -> {
			saver.buildRequest();
			if (saveChanges())
				dispose();
		});
		JButton script = new Utilities.NonDefaultButton(ScheduleStringBank.Save_As_Script.getI18n());
		// Save As Script goes to the listener's own action handling and does not call saveChanges.
		script.addActionListener(saver);
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(script);
		buttons.add(cancel);
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public IContext getContext() {
		return context;
	}

	/** Puts the edited names into clientInfo and marks what changed. */
	private void takeEdits() {
		ClientEntity entity = clientInfo.getClient().getClientEntity();
		String newName = name.getText().trim();
		// Example: loaded name "db01" and field " db02 " give "db02", so the name is changed and
		// newName is "db02". An empty field leaves the name unchanged and newName null.
		isClientNameChanged = !newName.isEmpty() && !newName.equals(entity.getClientName());
		entity.setNewName(isClientNameChanged ? newName : null);
		isClientDisplayNameChanged = !displayName.getText().trim().equals(savedDisplayName);
		entity.setDisplayName(displayName.getText().trim());
	}

	/**
	 * Sends req with the edits in clientInfo (the index-server properties only when they changed);
	 * false, after showing why, when the CommServe refuses. A rename reloads the client's node lists.
	 */
	boolean saveChanges() {
		// The panel's node list is copied in only when the panel reports changes.
		if (indexServerPanel != null && indexServerPanel.hasChanged())
			clientInfo.getIndexServerProperties().setNodeMetaInfos(indexServerPanel.getCloudPropList());
		GenericResp resp = (GenericResp) XMLServerObject.getInstance(context).sendRequestAndHandleError(req, this, getTitle());
		if (resp != null && resp.getErrorCode() != 0)
			Utilities.showErrorMessage(this, resp.getErrorMessage(), getTitle());
		// On either failure, takeEdits re-derives the flags and entity names from the fields, and
		// false keeps the dialog open.
		if (resp == null || resp.getErrorCode() != 0) {
			takeEdits();
			return false;
		}
		if (isClientNameChanged) {
			// The cached client lists are dropped first, so the reloads below read them again from
			// the CommServe. The Clients node is also reloaded unless it is the parent just
			// reloaded.
			DataService.getInstance(context).getDataService().clearClientCache();
			parent.reloadChildren();
			if (parent != ClientsNode.instance(context))
				ClientsNode.instance(context).reloadChildren();
			// With the entity's name set to the new one, the takeEdits call below sees no pending
			// rename and clears newName.
			clientInfo.getClient().getClientEntity().setClientName(name.getText().trim());
		}
		savedDisplayName = displayName.getText().trim();
		// After the baseline moves, this clears both change flags.
		takeEdits();
		return true;
	}
}
