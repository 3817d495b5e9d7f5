package telnerex.treenode;

import java.rmi.RemoteException;

import javax.swing.tree.TreeNode;

import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureStringBank;
import telnerex.features.pushinstall.PushInstallLauncher;
import telnerex.frame.BaseFrame;

/** The "Client Computers" node of a CommCell: one ClientNode per client. */
@Singleton
public class ClientsNode extends CommNetTreeRootNode {

	private final boolean clientIdEnabled = Utilities.isClientIdEnabledFromClientComputers();

	public static ClientsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ClientsNode.class);
	}

	/** Its explorer has the columns of a client group; Client ID only when the switch is on. */
	private ClientsNode(IContext context) {
		super(context, TreenodeStringBank.Client_Computers.getI18n(), true);
		for (I18nAware column : new I18nAware[] {StringBank.CLIENT_NAME, ClientgroupStringBank.OS_Version, ClientgroupStringBank.Platform,
				ClientgroupStringBank.Product_Version, StringBank.CLIENT_UPDATE_STATUS, StringBank.DESCRIPTION_1, StringBank.CLIENT_ID, StringBank.HOST_NAME_1})
			if (column != StringBank.CLIENT_ID || clientIdEnabled)
				columnNames.addElement(column.getI18n());
	}

	/** Lists every client of the CommCell. */
	public void loadFromServer() {
		try {
			for (Client client : DataService.getInstance(getContext()).getDataService().getClients(0)) {
				client.setIsClientIdEnabledFromClientComputers(clientIdEnabled);
				add(new ClientNode(getContext(), client));
			}
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		sortChildren();
		releaseLock();
		notifyAllExplorers(-1);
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
			PushInstallLauncher.askAndOpen(getContext(), BaseFrame.instance(), () -> refresh(null));
		else
			super.menuAction(action);
	}

	/** The explorer's Refresh: the clients are read again from the CommServe. */
	public void refresh(Object key) {
		super.refresh(key);
		DataService.getInstance(getContext()).getDataService().clearClientCache();
		reloadChildren();
	}
}
