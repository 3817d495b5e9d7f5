package telnerex.clientgroup;

import java.util.ArrayList;
import java.util.List;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.ClientGroup;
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

	/** The clients of the group; reading them from the CommServe comes with the loading of the tree. */
	private List<IClient> getClients() {
		return new ArrayList<IClient>();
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

	public void menuAction(String action) {
		if (REFRESH.equals(action))
			repopulate();
		else
			super.menuAction(action);
	}
}
