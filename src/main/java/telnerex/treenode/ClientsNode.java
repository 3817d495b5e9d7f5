package telnerex.treenode;

import javax.swing.tree.TreeNode;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureStringBank;
import telnerex.features.pushinstall.PushInstallLauncher;
import telnerex.frame.BaseFrame;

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

	public String[] getPopupStrings() {
		return new String[] {FeatureStringBank.Install_Software.getI18n()};
	}

	/** "Install Software" opens the push-install wizard; the clients are reloaded once its job started. */
	public void menuAction(String action) {
		if (FeatureStringBank.Install_Software.getI18n().equals(action))
			PushInstallLauncher.askAndOpen(getContext(), BaseFrame.instance(), this::reloadChildren);
		else
			super.menuAction(action);
	}
}
