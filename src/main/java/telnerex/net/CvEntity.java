package telnerex.net;

import telnerex.cte.component.dock.IContext;

/** The address of a CommCell entity by its ids, bound to a context; all ids 0 means no particular entity. */
public class CvEntity {

	private final IContext context;
	private final int clientId;
	private final int appTypeId;
	private final int instanceId;
	private final int backupSetId;
	private final int subclientId;

	public CvEntity(IContext context, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId) {
		this.context = context;
		this.clientId = clientId;
		this.appTypeId = appTypeId;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
		this.subclientId = subclientId;
	}

	public IContext getContext() {
		return context;
	}
}
