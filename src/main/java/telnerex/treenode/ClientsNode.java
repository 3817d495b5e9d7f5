package telnerex.treenode;

import javax.swing.tree.TreeNode;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;

/** The "Client Computers" node of a CommCell: one ClientNode per client. */
@Singleton
public class ClientsNode extends CommNetTreeRootNode {

	public static ClientsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ClientsNode.class);
	}

	private ClientsNode(IContext context) {
		super(context, TreenodeStringBank.Client_Computers.getI18n(), true);
	}

	/** The node of the client with id {@code clientId}, or null. */
	public ClientNode getChildOfId(int clientId) {
		for (TreeNode child : getChildrens())
			if (child instanceof ClientNode && ((ClientNode) child).getId() == clientId)
				return (ClientNode) child;
		return null;
	}
}
