package telnerex.client;

import java.util.Arrays;

import javax.swing.JComponent;

import telnerex.bizdata.impl.Client;
import telnerex.clientgroup.ClientPropertyDialogXML;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.summary.SummaryControlPanel;
import telnerex.msgs.CVGui.ClientInfo;
import telnerex.msgs.EVGui.GetClientSummaryReq;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

/** The tree node of one client computer. */
public class ClientNode extends CommNetTreeNode {

	private final Client client;

	public ClientNode(IContext context, Client client) {
		super(context, client.getClientName(), true);
		this.client = client;
	}

	public int getId() {
		return client.getClientId();
	}

	/** The id of the client itself, also where the node stands for a pseudo client. */
	public int getActualId() {
		return client.getClientId();
	}

	public String getClientName() {
		return client.getClientName();
	}

	public String[] getPopupStrings() {
		return new String[] {ClientgroupStringBank.Properties.getI18n()};
	}

	/** "Properties" opens the client's properties dialog. */
	public void menuAction(String action) {
		if (ClientgroupStringBank.Properties.getI18n().equals(action))
			new ClientPropertyDialogXML(getContext(), this).setVisible(true);
		else
			super.menuAction(action);
	}

	/** Name, OS version, platform, product version, update status, description, the client id when enabled, host name. */
	public Object[] getExplorerRow() {
		ClientInfo i = client.getClientInfo();
		Object[] row = {getName(), i.getOsVersion(), i.getPlatform(), i.getProductVersion(), i.getUpdateStatus(), i.getDescription(), getId(), i.getHostName()};
		if (client.isClientIdEnabledFromClientComputers())
			return row;
		row[6] = row[7];
		return Arrays.copyOf(row, 7);
	}

	/** The client's summary from the CommServe: its properties, agents, host and readiness. */
	public JComponent getExplorerView() {
		GetClientSummaryReq req = new GetClientSummaryReq();
		req.setClientId(getActualId());
		Object summary = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(req, null, StringBank.ERROR.getI18n());
		return summary == null ? null : SummaryControlPanel.createView(summary);
	}
}
