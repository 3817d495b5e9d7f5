package telnerex.features.security.activedir;

import telnerex.msgs.CVGui.DomainInfo;

/** A domain (name server) the CommCell uses: its service type and its names, as the dialog edits them. */
public class ExternalDomain extends DomainInfo {

	public ExternalDomain() {
	}

	/** A domain with the values the CommServe sent. */
	ExternalDomain(DomainInfo info) {
		copy(info, this);
	}

	/** This domain's values, as the CommServe takes them. */
	DomainInfo toInfo() {
		return copy(this, new DomainInfo());
	}

	private static DomainInfo copy(DomainInfo from, DomainInfo to) {
		to.setServiceType(from.getServiceType());
		to.setNetBiosName(from.getNetBiosName());
		to.setDomainName(from.getDomainName());
		return to;
	}
}
