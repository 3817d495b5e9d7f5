package telnerex.bizdata.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;

/** The business data of one context, cached between requests to the CommServe. */
@Singleton
public class DataService {

	private final Cache cache = new Cache();

	public static DataService getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(DataService.class);
	}

	private DataService(IContext context) {
	}

	public Cache getDataService() {
		return cache;
	}

	/** The cached data: the clients read from the CommServe. */
	public static class Cache {
		private final List<Client> clients = new CopyOnWriteArrayList<Client>();

		/** Forgets the cached clients, so the next read goes to the CommServe. */
		public void clearClientCache() {
			clients.clear();
		}
	}
}
