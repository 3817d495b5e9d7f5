package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class CVGui {

	/** Asks the CommServe for the settings of the session at the console's start. */
	public static class GetSessionSettingsReq {
	}

	/** The settings of the session: named values (URLs, feature switches) and the saved user preferences. */
	public static class SessionSettings {
		private java.util.HashMap<String, String> settings = new java.util.HashMap<>();
		private String userPreferences;

		public java.util.HashMap<String, String> getSettings() {
			return settings;
		}

		public void setSettings(java.util.HashMap<String, String> settings) {
			this.settings = settings;
		}

		/** The user preferences as the console last saved them (XML), or null. */
		public String getUserPreferences() {
			return userPreferences;
		}

		public void setUserPreferences(String userPreferences) {
			this.userPreferences = userPreferences;
		}
	}

	/** The CommServe's generic answer: error code 0 means success, with an optional message. */
	public static class GenericResp {
		private int errorCode;
		private String errorMessage;

		public int getErrorCode() {
			return errorCode;
		}

		public void setErrorCode(int errorCode) {
			this.errorCode = errorCode;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}
	}

	/** Stores the user's preferences (XML) on the CommServe. */
	public static class SavePreferencesReq {
		private String preferences;

		public String getPreferences() {
			return preferences;
		}

		public void setPreferences(String preferences) {
			this.preferences = preferences;
		}
	}

	/** Asks whether the CommCell holds the licence of a feature; the answer is a GenericResp, 0 for licensed. */
	public static class LicenseCheckReq {
		private String feature;

		public String getFeature() {
			return feature;
		}

		public void setFeature(String feature) {
			this.feature = feature;
		}
	}

	/** Asks for the client computer groups of the CommCell; the answer is a ClientGroupsResp. */
	public static class GetClientGroupsReq {
	}

	/** The client computer groups of the CommCell, by id and name. */
	public static class ClientGroupsResp {
		private java.util.List<CvEntities.IdName> groups = new java.util.ArrayList<>();

		public java.util.List<CvEntities.IdName> getGroups() {
			return groups;
		}

		public void setGroups(java.util.List<CvEntities.IdName> groups) {
			this.groups = groups;
		}
	}

	/** Asks for the clients of a client group, or of the whole CommCell for group 0; the answer is a ClientsResp. */
	public static class GetClientsReq {
		private int clientGroupId;

		public int getClientGroupId() {
			return clientGroupId;
		}

		public void setClientGroupId(int clientGroupId) {
			this.clientGroupId = clientGroupId;
		}
	}

	/** Clients of the CommCell. */
	public static class ClientsResp {
		private java.util.List<ClientInfo> clients = new java.util.ArrayList<>();

		public java.util.List<ClientInfo> getClients() {
			return clients;
		}

		public void setClients(java.util.List<ClientInfo> clients) {
			this.clients = clients;
		}
	}

	/** What the CommServe tells of a client; the pseudo client type is "SAPHANA", "RAC", "DPF" or null. */
	public static class ClientInfo {
		private int clientId;
		private String clientName, hostName, osVersion, platform, productVersion, updateStatus, description, pseudoClientType;

		public int getClientId() {
			return clientId;
		}

		public void setClientId(int clientId) {
			this.clientId = clientId;
		}

		public String getClientName() {
			return clientName;
		}

		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		public String getHostName() {
			return hostName;
		}

		public void setHostName(String hostName) {
			this.hostName = hostName;
		}

		public String getOsVersion() {
			return osVersion;
		}

		public void setOsVersion(String osVersion) {
			this.osVersion = osVersion;
		}

		public String getPlatform() {
			return platform;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}

		public String getProductVersion() {
			return productVersion;
		}

		public void setProductVersion(String productVersion) {
			this.productVersion = productVersion;
		}

		public String getUpdateStatus() {
			return updateStatus;
		}

		public void setUpdateStatus(String updateStatus) {
			this.updateStatus = updateStatus;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getPseudoClientType() {
			return pseudoClientType;
		}

		public void setPseudoClientType(String pseudoClientType) {
			this.pseudoClientType = pseudoClientType;
		}
	}

	/** Asks for the domains (name servers) of the CommCell; the answer is a DomainList. */
	public static class GetDomainsReq {
	}

	/** The domains of the CommCell. */
	public static class DomainList {
		private java.util.ArrayList<DomainInfo> domains = new java.util.ArrayList<>();

		public java.util.ArrayList<DomainInfo> getDomains() {
			return domains;
		}

		public void setDomains(java.util.ArrayList<DomainInfo> domains) {
			this.domains = domains;
		}
	}

	/** A domain (name server) of the CommCell: its service type and its names. */
	public static class DomainInfo {
		private Integer serviceType = 0;
		private String netBiosName;
		private String domainName;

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

	/** Adds a domain to the CommCell; the answer is a GenericResp. */
	public static class AddDomainReq {
		private DomainInfo domain;

		public DomainInfo getDomain() {
			return domain;
		}

		public void setDomain(DomainInfo domain) {
			this.domain = domain;
		}
	}

	/** Creates an organization on the CommCell; the answer is a GenericResp. */
	public static class CreateOrganizationReq {
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
