package telnerex.features.security.activedir;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/** The tree node of one domain, named by its NetBIOS name. */
public class ExternalDomainNode extends CommNetTreeNode {

	private final ExternalDomain domain;

	public ExternalDomainNode(IContext context, ExternalDomain domain) {
		super(context, domain.getNetBiosName(), false);
		this.domain = domain;
	}

	public ExternalDomain getDomain() {
		return domain;
	}

	/** The NetBIOS name and the domain name, the columns of the Domains explorer. */
	public Object[] getExplorerRow() {
		return new Object[] {domain.getNetBiosName(), domain.getDomainName()};
	}
}
