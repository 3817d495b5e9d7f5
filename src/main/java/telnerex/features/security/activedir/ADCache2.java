package telnerex.features.security.activedir;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.CVGui.DomainInfo;
import telnerex.msgs.CVGui.DomainList;
import telnerex.msgs.CVGui.GetDomainsReq;
import telnerex.net.XMLServerObject;

/** The domains of a CommCell, as last loaded from the CommServe. */
public class ADCache2 {

	private final List<ExternalDomain> domains = new CopyOnWriteArrayList<ExternalDomain>();
	private final IContext context;

	public ADCache2(IContext context) {
		this.context = context;
	}

	public void resetDomains() {
		domains.clear();
	}

	/** Asks the CommServe for the domains and adds them; a failure is shown over {@code owner}. */
	public void loadDomains(Component owner) {
		DomainList list = (DomainList) XMLServerObject.getInstance(context).sendRequestAndHandleError(new GetDomainsReq(),
				owner, SecurityStringBank.DOMAINS.getI18n());
		if (list != null)
			for (DomainInfo info : list.getDomains())
				domains.add(new ExternalDomain(info));
	}

	/** The loaded domains; never null. */
	public List<ExternalDomain> getDomains() {
		return domains;
	}
}
