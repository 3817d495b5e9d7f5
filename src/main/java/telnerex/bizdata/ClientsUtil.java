package telnerex.bizdata;

import telnerex.bizdata.impl.Client;
import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;

/** Helpers for the client nodes of the tree. */
public class ClientsUtil {

	/** A new tree node for {@code client}, to be added under a group (so the one under Client Computers keeps its place). */
	public static ClientNode getClientNodeEx(IContext context, Client client) {
		return new ClientNode(context, client);
	}
}
