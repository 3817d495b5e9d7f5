package telnerex.features.security.activedir;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import telnerex.cte.component.dock.IContext;

/** The domains of a CommCell, as last loaded from the CommServe. */
public class ADCache2 {

	private final List<ExternalDomain> domains = new CopyOnWriteArrayList<ExternalDomain>();

	public ADCache2(IContext context) {
	}

	public void resetDomains() {
		domains.clear();
	}

	/** Loads the domains; reading them from the CommServe comes with the loading of the tree. */
	public void loadDomains(Component owner) {
	}

	/** The loaded domains; never null. */
	public List<ExternalDomain> getDomains() {
		return domains;
	}
}
