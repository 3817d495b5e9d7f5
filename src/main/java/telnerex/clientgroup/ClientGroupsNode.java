package telnerex.clientgroup;

import java.rmi.RemoteException;

import telnerex.bizdata.impl.ClientGroup;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CVGui.ClientGroupsResp;
import telnerex.msgs.CVGui.GetClientGroupsReq;
import telnerex.msgs.CvEntities.IdName;
import telnerex.net.XMLServerObject;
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
		columnNames.addElement(StringBank.NAME.getI18n());
	}

	/** Lists the client groups of the CommCell. */
	public void loadFromServer() {
		try {
			for (IdName g : ((ClientGroupsResp) XMLServerObject.getInstance(getContext()).requestServer(new GetClientGroupsReq())).getGroups())
				add(new GroupNode(getContext(), new ClientGroup(g.getId(), g.getName())));
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		sortChildren();
		releaseLock();
		notifyAllExplorers(-1);
	}

	/** The explorer's Refresh: the groups are read again from the CommServe. */
	public void refresh(Object key) {
		super.refresh(key);
		reloadChildren();
	}
}
