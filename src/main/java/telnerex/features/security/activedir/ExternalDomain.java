package telnerex.features.security.activedir;

/** A domain (name server) the CommCell uses: its service type and its names. */
public class ExternalDomain {

	private Integer serviceType = 0;
	private String netBiosName;
	private String domainName;

	/** The service-type code, one of NameServerTypes' values. */
	public Integer getServiceType() {
		return serviceType;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public String getNetBiosName() {
		return netBiosName;
	}

	public void setNetBiosName(String netBiosName) {
		this.netBiosName = netBiosName;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
}
