package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class App {

	/** The account that runs a subclient's pre/post commands. */
	public enum PrePostImpersonationType {
	}

	/** Where a subclient's pre/post snap commands run. */
	public enum SnapProcessOn {
	}

	/** How archived data is retained. */
	public enum ArchiverRetentionMode {
		EXTEND_RETENTION_INDEFINITELY
	}

	/** How backed-up data is retained. */
	public enum BackupRetentionMode {
	}

	/** When archive jobs are deleted. */
	public enum DeleteArchiveJob {
	}

	/** The retention rule of a file-system subclient. */
	public enum FSSCRetentionRule {
	}

	/** How older file versions are retained. */
	public enum OlderFileVersionsMode {
	}

	/** How the days past expiry are counted. */
	public enum PastExpiryDaysType {
	}

	/** Which older file versions are retained. */
	public enum RetainOlderFileVersions {
	}

	/** How long stubs of files deleted by the user are retained. */
	public enum UserDeletedStubRetention {
	}

	/** Where software compression happens. */
	public enum Compression {
		USE_STORAGE_POLICY_SETTINGS
	}

	/** Where deduplication signatures are generated. */
	public enum DedupOptionLevel {
		ON_CLIENT
	}

	/** The data streams of an Oracle backup. */
	public static class OracleBackupStreams {
	}

	/** A data path of a subclient. */
	public static class SubclientApptoDataPath {
	}

	/** A client's install settings: install directory and client port; an observable bean for the forms. */
	public static class Client extends com.jgoodies.binding.beans.Model {
		@telnerex.cte.common.xml.Validate(validatePath = true)
		@telnerex.cte.common.xml.Text(text = "Installation directory")
		private String installDirectory;
		private CvEntities.ClientEntity clientEntity;
		@telnerex.cte.common.xml.Text(text = "Client port number")
		private Integer cvdPort;

		/** The install directory, "" when unset. */
		public String getInstallDirectory() {
			return installDirectory == null ? "" : installDirectory;
		}

		/** The stored install directory; with false, null when unset. */
		public String getInstallDirectory(boolean create) {
			return create ? getInstallDirectory() : installDirectory;
		}

		public void setInstallDirectory(String installDirectory) {
			String old = this.installDirectory;
			this.installDirectory = installDirectory;
			firePropertyChange("installDirectory", old, installDirectory);
		}

		/** The client this is about. */
		public CvEntities.ClientEntity getClientEntity() {
			if (clientEntity == null)
				clientEntity = new CvEntities.ClientEntity();
			return clientEntity;
		}

		public void setClientEntity(CvEntities.ClientEntity clientEntity) {
			CvEntities.ClientEntity old = this.clientEntity;
			this.clientEntity = clientEntity;
			firePropertyChange("clientEntity", old, clientEntity);
		}

		/** The client port, 0 when unset. */
		public Integer getCvdPort() {
			return cvdPort == null ? 0 : cvdPort;
		}

		/** The stored client port; with false, null when unset. */
		public Integer getCvdPort(boolean create) {
			return create ? getCvdPort() : cvdPort;
		}

		public void setCvdPort(Integer cvdPort) {
			Integer old = this.cvdPort;
			this.cvdPort = cvdPort;
			firePropertyChange("cvdPort", old, cvdPort);
		}
	}

	/** Client properties set at install time: where the client writes its log files. */
	public static class ClientProps extends com.jgoodies.binding.beans.Model {
		@telnerex.cte.common.xml.Text(text = "Log files location")
		private String logFilesLocation;

		/** The log files location, "" when unset. */
		public String getLogFilesLocation() {
			return logFilesLocation == null ? "" : logFilesLocation;
		}

		/** The stored log files location; with false, null when unset. */
		public String getLogFilesLocation(boolean create) {
			return create ? getLogFilesLocation() : logFilesLocation;
		}

		public void setLogFilesLocation(String logFilesLocation) {
			String old = this.logFilesLocation;
			this.logFilesLocation = logFilesLocation;
			firePropertyChange("logFilesLocation", old, logFilesLocation);
		}
	}

	/** The properties of one client: its install settings and client properties, the index-server properties and vServers it has. */
	public static class ClientProperties {
		private Client client;
		private ClientProps clientProps;
		private IndexServerProperties indexServerProperties;
		private java.util.List<vServer> vServers = new java.util.ArrayList<>();

		/** Null unless the client is an index server. */
		public IndexServerProperties getIndexServerProperties() {
			return indexServerProperties;
		}

		public void setIndexServerProperties(IndexServerProperties indexServerProperties) {
			this.indexServerProperties = indexServerProperties;
		}

		/** The vServers of a NAS client; empty for other clients. */
		public java.util.List<vServer> getVServers() {
			return vServers;
		}

		public void setVServers(java.util.List<vServer> vServers) {
			this.vServers = vServers;
		}

		public Client getClient() {
			if (client == null)
				client = new Client();
			return client;
		}

		public void setClient(Client client) {
			this.client = client;
		}

		public ClientProps getClientProps() {
			if (clientProps == null)
				clientProps = new ClientProps();
			return clientProps;
		}

		public void setClientProps(ClientProps clientProps) {
			this.clientProps = clientProps;
		}
	}

	/** A host by name; an observable bean for the forms. */
	public static class HostInfo extends com.jgoodies.binding.beans.Model {
		private String hostName;

		/** The host name, "" when unset. */
		public String getHostName() {
			return hostName == null ? "" : hostName;
		}

		public void setHostName(String hostName) {
			String old = this.hostName;
			this.hostName = hostName;
			firePropertyChange("hostName", old, hostName);
		}
	}

	/** A directory path; an observable bean for the forms. */
	public static class DirectoryPath extends com.jgoodies.binding.beans.Model {
		private String path;

		/** The path, "" when unset. */
		public String getPath() {
			return path == null ? "" : path;
		}

		/** The stored path; with false, null when unset. */
		public String getPath(boolean create) {
			return create ? getPath() : path;
		}

		public void setPath(String path) {
			String old = this.path;
			this.path = path;
			firePropertyChange("path", old, path);
		}
	}

	/** The properties of an index server client: its cloud nodes and its own node's settings. */
	public static class IndexServerProperties {
		private java.util.List<CvEntities.ClientEntity> indexServerClients = new java.util.ArrayList<>();
		private int status;
		private java.util.List<NameValueMap> nodeMetaInfos = new java.util.ArrayList<>();
		private int cloudServerType;

		/** The clients that are the nodes of the index server's cloud. */
		public java.util.List<CvEntities.ClientEntity> getIndexServerClients() {
			return indexServerClients;
		}

		public void setIndexServerClients(java.util.List<CvEntities.ClientEntity> indexServerClients) {
			this.indexServerClients = indexServerClients;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		/** The node's saved settings, by name. */
		public java.util.List<NameValueMap> getNodeMetaInfos() {
			return nodeMetaInfos;
		}

		public void setNodeMetaInfos(java.util.List<NameValueMap> nodeMetaInfos) {
			this.nodeMetaInfos = nodeMetaInfos;
		}

		public int getCloudServerType() {
			return cloudServerType;
		}

		public void setCloudServerType(int cloudServerType) {
			this.cloudServerType = cloudServerType;
		}
	}

	/** One node of an index server's cloud: its client, status and settings. */
	public static class CloudNodeInfo {
		private CvEntities.ClientEntity nodeClientEntity;
		private int status;
		private java.util.List<NameValueMap> nodeMetaInfos = new java.util.ArrayList<>();

		public CvEntities.ClientEntity getNodeClientEntity() {
			return nodeClientEntity;
		}

		public void setNodeClientEntity(CvEntities.ClientEntity nodeClientEntity) {
			this.nodeClientEntity = nodeClientEntity;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public java.util.List<NameValueMap> getNodeMetaInfos() {
			return nodeMetaInfos;
		}

		public void setNodeMetaInfos(java.util.List<NameValueMap> nodeMetaInfos) {
			this.nodeMetaInfos = nodeMetaInfos;
		}
	}

	/** A named value. */
	public static class NameValueMap {
		private String name;
		private String value;

		public NameValueMap() {
		}

		public NameValueMap(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/** Asks the CommServe for a client's properties (by client id); the answer is a ClientProperties. */
	public static class GetClientPropertiesRequest {
		private CvEntities.ClientEntity clientEntity;

		public CvEntities.ClientEntity getClientEntity() {
			return clientEntity;
		}

		public void setClientEntity(CvEntities.ClientEntity clientEntity) {
			this.clientEntity = clientEntity;
		}
	}

	/** Asks the CommServe to save a client's properties; the entities say which client (and its new names); the answer is a GenericResp. */
	public static class SetClientPropertiesRequest {
		private EntityAssociation association;
		private ClientProperties clientProperties;
		private ProcessingInstructionInfo processingInstructionInfo;

		public EntityAssociation getAssociation() {
			if (association == null)
				association = new EntityAssociation();
			return association;
		}

		public void setAssociation(EntityAssociation association) {
			this.association = association;
		}

		public ClientProperties getClientProperties() {
			return clientProperties;
		}

		public void setClientProperties(ClientProperties clientProperties) {
			this.clientProperties = clientProperties;
		}

		public ProcessingInstructionInfo getProcessingInstructionInfo() {
			if (processingInstructionInfo == null)
				processingInstructionInfo = new ProcessingInstructionInfo();
			return processingInstructionInfo;
		}

		public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
			this.processingInstructionInfo = processingInstructionInfo;
		}
	}

	/** The entities a request is about. */
	public static class EntityAssociation {
		private java.util.List<CvEntities.GenericEntity> entity = new java.util.ArrayList<>();

		public java.util.List<CvEntities.GenericEntity> getEntity() {
			return entity;
		}

		public void setEntity(java.util.List<CvEntities.GenericEntity> entity) {
			this.entity = entity;
		}
	}

	/** How a request is to be processed, e.g. as a script run for a client. */
	public static class ProcessingInstructionInfo {
		private ScriptInfo script;

		public ScriptInfo getScript() {
			if (script == null)
				script = new ScriptInfo();
			return script;
		}

		public void setScript(ScriptInfo script) {
			this.script = script;
		}
	}

	/** The client a saved script runs for. */
	public static class ScriptInfo {
		private CvEntities.ClientEntity client;

		public CvEntities.ClientEntity getClient() {
			return client;
		}

		public void setClient(CvEntities.ClientEntity client) {
			this.client = client;
		}
	}

	/** A vServer of a storage array: its client, controller host and whether IntelliSnap uses it. */
	public static class vServer {
		private Boolean isIntelliSnapEnabled = Boolean.FALSE;
		private CvEntities.IdName vServerId;
		private CvEntities.IdName clientId;
		private CvEntities.IdName ctrlHostId;
		private String zapiHostName;

		public Boolean getIsIntelliSnapEnabled() {
			return isIntelliSnapEnabled;
		}

		public void setIsIntelliSnapEnabled(Boolean isIntelliSnapEnabled) {
			this.isIntelliSnapEnabled = isIntelliSnapEnabled;
		}

		public CvEntities.IdName getVServerId() {
			if (vServerId == null)
				vServerId = new CvEntities.IdName();
			return vServerId;
		}

		public void setVServerId(CvEntities.IdName vServerId) {
			this.vServerId = vServerId;
		}

		public CvEntities.IdName getClientId() {
			if (clientId == null)
				clientId = new CvEntities.IdName();
			return clientId;
		}

		public void setClientId(CvEntities.IdName clientId) {
			this.clientId = clientId;
		}

		/** The controller host of the array. */
		public CvEntities.IdName getCtrlHostId() {
			if (ctrlHostId == null)
				ctrlHostId = new CvEntities.IdName();
			return ctrlHostId;
		}

		public void setCtrlHostId(CvEntities.IdName ctrlHostId) {
			this.ctrlHostId = ctrlHostId;
		}

		/** The host name used for the array's API, "" when unset. */
		public String getZapiHostName() {
			return zapiHostName == null ? "" : zapiHostName;
		}

		/** The stored host name; with false, null when unset. */
		public String getZapiHostName(boolean create) {
			return create ? getZapiHostName() : zapiHostName;
		}

		public void setZapiHostName(String zapiHostName) {
			this.zapiHostName = zapiHostName;
		}
	}
}
