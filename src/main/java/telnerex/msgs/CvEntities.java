package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class CvEntities {

	/** A reference to a credential saved on the CommServe; an id of -1 means none. */
	public static class CredentialEntity {
		private int credentialId = -1;
		private String credentialName;

		public int getCredentialId() {
			return credentialId;
		}

		public void setCredentialId(int credentialId) {
			this.credentialId = credentialId;
		}

		public String getCredentialName() {
			return credentialName;
		}

		public void setCredentialName(String credentialName) {
			this.credentialName = credentialName;
		}
	}

	/** Asks the CommServe for the credentials saved on it. */
	public static class GetCredentialsReq {
	}

	/** The credentials saved on the CommServe. */
	public static class CredentialList {
		private java.util.List<CredentialEntity> credentials = new java.util.ArrayList<>();

		public java.util.List<CredentialEntity> getCredentials() {
			return credentials;
		}

		public void setCredentials(java.util.List<CredentialEntity> credentials) {
			this.credentials = credentials;
		}
	}

	/** A reference to a storage policy. */
	public static class StoragePolicyEntity {
	}

	/** A client of the CommCell, named by its client name. */
	public static class ClientEntity {
		private String clientName;

		public String getClientName() {
			return clientName;
		}

		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		private int clientId;
		private String hostName;
		private String newName;
		private String displayName;

		public int getClientId() {
			return clientId;
		}

		public void setClientId(int clientId) {
			this.clientId = clientId;
		}

		public String getHostName() {
			return hostName;
		}

		public void setHostName(String hostName) {
			this.hostName = hostName;
		}

		/** The name the client is renamed to, or null. */
		public String getNewName() {
			return newName;
		}

		public void setNewName(String newName) {
			this.newName = newName;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		/** The client name, as lists and combo boxes show it. */
		@Override
		public String toString() {
			return clientName == null ? "" : clientName;
		}
	}

	/** An entity that a task or a request is about; the application id tells its agent type (0 when none). */
	public static class GenericEntity {
		private int applicationId;

		private EntityType _type_;
		private int clientId;
		private String clientName;
		private int clientGroupId;
		private String clientGroupName;
		private String newName;
		private String displayName;

		/** What kind of entity this is. */
		public EntityType get_type_() {
			return _type_;
		}

		public void set_type_(EntityType type) {
			_type_ = type;
		}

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

		public int getClientGroupId() {
			return clientGroupId;
		}

		public void setClientGroupId(int clientGroupId) {
			this.clientGroupId = clientGroupId;
		}

		public String getClientGroupName() {
			return clientGroupName;
		}

		public void setClientGroupName(String clientGroupName) {
			this.clientGroupName = clientGroupName;
		}

		/** The name the entity is renamed to, or null. */
		public String getNewName() {
			return newName;
		}

		public void setNewName(String newName) {
			this.newName = newName;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public int getApplicationId() {
			return applicationId;
		}

		public void setApplicationId(int applicationId) {
			this.applicationId = applicationId;
		}
	}

	/** A software package of the CommServe's install repository, by its id and name. */
	public static class PackageEntity {
		private int packageId;
		private String packageName;

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		/** The package name, as lists show it. */
		@Override
		public String toString() {
			return packageName == null ? "" : packageName;
		}

		public int getPackageId() {
			return packageId;
		}

		public void setPackageId(int packageId) {
			this.packageId = packageId;
		}
	}

	/** A content-indexing cluster (search engine) that a new search-engine node can join. */
	public static class ContentIndexingClusterEntity {
		private String contentIndexingClusterName;

		/** The cluster name, "" when unset. */
		public String getContentIndexingClusterName() {
			return contentIndexingClusterName == null ? "" : contentIndexingClusterName;
		}

		public void setContentIndexingClusterName(String contentIndexingClusterName) {
			this.contentIndexingClusterName = contentIndexingClusterName;
		}

		@Override
		public String toString() {
			return getContentIndexingClusterName();
		}
	}

	/** The kinds of entity a GenericEntity can be. */
	public enum EntityType {
		CLIENT_ENTITY
	}

	/** An object of the CommCell named by its id and its name. */
	public static class IdName {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
