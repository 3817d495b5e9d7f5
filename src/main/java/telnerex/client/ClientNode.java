package telnerex.client;

import telnerex.bizdata.impl.Client;
import telnerex.cte.component.dock.IContext;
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
}
