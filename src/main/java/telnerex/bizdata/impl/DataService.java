package telnerex.bizdata.impl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CVGui.ClientInfo;
import telnerex.msgs.CVGui.ClientsResp;
import telnerex.msgs.CVGui.GetClientsReq;
import telnerex.net.XMLServerObject;

/** The business data of one context, cached between requests to the CommServe. */
@Singleton
public class DataService {

	private final IContext context;
	private final Cache cache = new Cache();

	public static DataService getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(DataService.class);
	}

	private DataService(IContext context) {
		this.context = context;
	}

	public Cache getDataService() {
		return cache;
	}

	/** The cached data: the clients read from the CommServe, by client group (0: all clients). */
	public class Cache {
		private final Map<Integer, List<Client>> clients = new ConcurrentHashMap<>();

		/** The clients of the group (0: of the CommCell), read from the CommServe unless cached. */
		public List<Client> getClients(int clientGroupId) throws RemoteException {
			List<Client> list = clients.get(clientGroupId);
			if (list == null) {
				GetClientsReq req = new GetClientsReq();
				req.setClientGroupId(clientGroupId);
				list = new ArrayList<Client>();
				for (ClientInfo info : ((ClientsResp) XMLServerObject.getInstance(context).requestServer(req)).getClients())
					list.add(new Client(info));
				clients.put(clientGroupId, list);
			}
			return list;
		}

		/** Forgets the cached clients, so the next read goes to the CommServe. */
		public void clearClientCache() {
			clients.clear();
		}
	}
}
