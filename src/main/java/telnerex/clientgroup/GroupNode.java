package telnerex.clientgroup;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.ClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.IRequest;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

/** The tree node of one client group: its clients are its children. */
public class GroupNode extends AbstractClientGroupNode {

	private static final String REFRESH = StringBank.REFRESH.getI18n();

	private final ClientGroup group;

	public GroupNode(IContext context, ClientGroup group) {
		super(context, group.getName());
		this.group = group;
	}

	public ClientGroup getGroupObject() {
		return group;
	}

	/** The clients of the group, as the CommServe lists them (cached until the cache is cleared). */
	private List<Client> getClients() {
		try {
			return DataService.getInstance(getContext()).getDataService().getClients(group.getId());
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
			return new ArrayList<Client>();
		}
	}

	protected void populateClients(boolean removeFromCtx) {
		setClientListImpl(getClients().toArray(new IClient[0]));
	}

	protected void populateClients(boolean removeFromCtx, IRequest req) {
		clientList.addAll(getClients());
	}

	public String[] getPopupStrings() {
		return new String[] {Utilities.EXPLORE, REFRESH};
	}

	/** Refresh reloads the group in the background with the progress dialog (refresh(null) is the asynchronous path). */
	public void menuAction(String action) {
		if (REFRESH.equals(action))
			refresh(null);
		else
			super.menuAction(action);
	}
}
