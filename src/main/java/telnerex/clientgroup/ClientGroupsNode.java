package telnerex.clientgroup;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeRootNode;

/** The "Client Computer Groups" node of a CommCell: one GroupNode per client group. */
@Singleton
public class ClientGroupsNode extends CommNetTreeRootNode {

	/** The node of the context; with {@code load} its groups are loaded if they are not yet. */
	public static ClientGroupsNode instance(IContext context, boolean load) {
		ClientGroupsNode node = CommCellFactory.instance(context).createInstance(ClientGroupsNode.class);
		if (load)
			node.populate();
		return node;
	}

	private ClientGroupsNode(IContext context) {
		super(context, ClientgroupStringBank.Client_Computer_Groups.getI18n(), true);
	}
}
