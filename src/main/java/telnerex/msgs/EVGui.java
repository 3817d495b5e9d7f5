package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class EVGui {

	/** The entity a list of arrays is associated with: all arrays, a storage-policy copy, a subclient or a client. */
	public enum MMSMAssocType {
		MMSM_AT_ARRAY, MMSM_AT_COPY, MMSM_AT_SUBCLIENT, MMSM_AT_CLIENT
	}

	/** The vendor-specific snap configuration values of an array. */
	public static class MMSMConfigs {
	}

	/** One array of the snap management, known by its id (0 for a new one): its name, vendor, control host, access account, kind and association. */
	public static class MMSMArrayInfo {
		private int id;
		private String name;
		private String vendor;
		private String controlHost;
		private String userName;
		private byte[] password;
		private CvEntities.CredentialEntity credential;
		private boolean dfmServer;
		private boolean associated;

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

		public String getVendor() {
			return vendor;
		}

		public void setVendor(String vendor) {
			this.vendor = vendor;
		}

		public String getControlHost() {
			return controlHost;
		}

		public void setControlHost(String controlHost) {
			this.controlHost = controlHost;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public byte[] getPassword() {
			return password;
		}

		public void setPassword(byte[] password) {
			this.password = password;
		}

		/** The saved credential the array is accessed with, or null; an id of -1 means none. */
		public CvEntities.CredentialEntity getCredential() {
			return credential;
		}

		public void setCredential(CvEntities.CredentialEntity credential) {
			this.credential = credential;
		}

		/** Whether the entry is a DFM (management) server rather than an array. */
		public boolean isDfmServer() {
			return dfmServer;
		}

		public void setDfmServer(boolean dfmServer) {
			this.dfmServer = dfmServer;
		}

		/** Whether the array is associated with the entity the list was asked for, rather than only available. */
		public boolean isAssociated() {
			return associated;
		}

		public void setAssociated(boolean associated) {
			this.associated = associated;
		}
	}

	/** Asks the CommServe for the arrays of an entity of a kind (entity id 0 with MMSM_AT_ARRAY: all arrays). */
	public static class MMSMGetArraysReq {
		private MMSMAssocType assocType;
		private int entityId;

		public MMSMAssocType getAssocType() {
			return assocType;
		}

		public void setAssocType(MMSMAssocType assocType) {
			this.assocType = assocType;
		}

		public int getEntityId() {
			return entityId;
		}

		public void setEntityId(int entityId) {
			this.entityId = entityId;
		}
	}

	/** The arrays the CommServe lists. */
	public static class MMSMArrayList {
		private java.util.List<MMSMArrayInfo> arrays = new java.util.ArrayList<>();

		public java.util.List<MMSMArrayInfo> getArrays() {
			return arrays;
		}

		public void setArrays(java.util.List<MMSMArrayInfo> arrays) {
			this.arrays = arrays;
		}
	}

	/** Asks the CommServe to add the array (id 0) or to change the array of its id; the answer is a GenericResp. */
	public static class MMSMSetArrayReq {
		private MMSMArrayInfo array = new MMSMArrayInfo();

		public MMSMArrayInfo getArray() {
			return array;
		}

		public void setArray(MMSMArrayInfo array) {
			this.array = array;
		}
	}

	/** Asks the CommServe to delete the array given by its id. */
	public static class MMSMDeleteArrayReq {
		private MMSMArrayInfo array = new MMSMArrayInfo();

		public MMSMArrayInfo getArray() {
			return array;
		}

		public void setArray(MMSMArrayInfo array) {
			this.array = array;
		}
	}

	/** Asks the CommServe to delete one filer (snap info) record by its id. */
	public static class RemoveSnapInfoReq {
		private long snapInfoId;

		public long getSnapInfoId() {
			return snapInfoId;
		}

		public void setSnapInfoId(long snapInfoId) {
			this.snapInfoId = snapInfoId;
		}
	}

	/** Starts a snap operation job on the array of a control host; operation 7 is reconciliation. */
	public static class SnapBackupOperationRequest {
		private int controlHostId;
		private int operation;

		public int getControlHostId() {
			return controlHostId;
		}

		public void setControlHostId(int controlHostId) {
			this.controlHostId = controlHostId;
		}

		public int getOperation() {
			return operation;
		}

		public void setOperation(int operation) {
			this.operation = operation;
		}
	}

	/** The answer to a snap operation request: the started job's id and the error block, which may be null. */
	public static class SnapBackupOperationResponse {
		private int jobId;
		private CVGui.GenericResp error;

		public int getJobId() {
			return jobId;
		}

		public void setJobId(int jobId) {
			this.jobId = jobId;
		}

		public CVGui.GenericResp getError() {
			return error;
		}

		public void setError(CVGui.GenericResp error) {
			this.error = error;
		}
	}

	/** The readiness check result of a client; its properties are shown in the client's summary. */
	public static class ClientReadiness extends com.jgoodies.binding.beans.Model {
		private String status, network, services;
		private java.util.List<String> reasons = new java.util.ArrayList<>();

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getNetwork() {
			return network;
		}

		public void setNetwork(String network) {
			this.network = network;
		}

		public String getServices() {
			return services;
		}

		public void setServices(String services) {
			this.services = services;
		}

		/** Why the client is not ready, one line each (ending in "<BR/>"); empty when it is ready. */
		public java.util.List<String> getReasons() {
			return reasons;
		}

		public void setReasons(java.util.List<String> reasons) {
			this.reasons = reasons;
		}
	}

	/** Asks for the summary of a client; the answer is a ClientSummary. */
	public static class GetClientSummaryReq {
		private int clientId;

		public int getClientId() {
			return clientId;
		}

		public void setClientId(int clientId) {
			this.clientId = clientId;
		}
	}

	/** The summary of a client: its properties, the agents installed on it, its host and its readiness. */
	public static class ClientSummary {
		private String clientName, description, productVersion, updateStatus;
		private java.util.List<String> installedAgents = new java.util.ArrayList<>();
		private ClientHost host;
		private ClientReadiness readiness;

		public String getClientName() {
			return clientName;
		}

		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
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

		public java.util.List<String> getInstalledAgents() {
			return installedAgents;
		}

		public void setInstalledAgents(java.util.List<String> installedAgents) {
			this.installedAgents = installedAgents;
		}

		public ClientHost getHost() {
			return host;
		}

		public void setHost(ClientHost host) {
			this.host = host;
		}

		public ClientReadiness getReadiness() {
			return readiness;
		}

		public void setReadiness(ClientReadiness readiness) {
			this.readiness = readiness;
		}
	}

	/** The computer of a client, a section of its summary. */
	public static class ClientHost extends com.jgoodies.binding.beans.Model {
		private String hostName, osVersion, platform;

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
	}

	/** Asks the CommServe for the snap volumes on the array of a control host. */
	public static class GetVolumesOfSnapBackupReq {
		private int controlHostId;

		public int getControlHostId() {
			return controlHostId;
		}

		public void setControlHostId(int controlHostId) {
			this.controlHostId = controlHostId;
		}
	}

	/** The snap volumes the CommServe lists. */
	public static class GetVolumesOfSnapBackupResp {
		private java.util.List<GetVolumesOfSnapBackupEntry> entries = new java.util.ArrayList<>();

		public java.util.List<GetVolumesOfSnapBackupEntry> getEntries() {
			return entries;
		}

		public void setEntries(java.util.List<GetVolumesOfSnapBackupEntry> entries) {
			this.entries = entries;
		}
	}

	/** A snap volume made during a backup: its source, mount, job and storage policy copy. */
	public static class GetVolumesOfSnapBackupEntry {
		private String souceClientName;
		private String sourcePath;
		private String sourceDevice;
		private String mountHostName;
		private String mountPath;
		private String appTypeName;
		private int jobId;
		private String mountStatusName;
		private int mountStatusUpdateTime;
		private int creationTime;
		private String spName;
		private String copyName;
		private int reserveField1;
		private int masterJobId;

		/** The source client (the name as the CommServe spells it). */
		public String getSouceClientName() {
			return souceClientName;
		}

		public void setSouceClientName(String souceClientName) {
			this.souceClientName = souceClientName;
		}

		public String getSourcePath() {
			return sourcePath;
		}

		public void setSourcePath(String sourcePath) {
			this.sourcePath = sourcePath;
		}

		public String getSourceDevice() {
			return sourceDevice;
		}

		public void setSourceDevice(String sourceDevice) {
			this.sourceDevice = sourceDevice;
		}

		public String getMountHostName() {
			return mountHostName;
		}

		public void setMountHostName(String mountHostName) {
			this.mountHostName = mountHostName;
		}

		public String getMountPath() {
			return mountPath;
		}

		public void setMountPath(String mountPath) {
			this.mountPath = mountPath;
		}

		public String getAppTypeName() {
			return appTypeName;
		}

		public void setAppTypeName(String appTypeName) {
			this.appTypeName = appTypeName;
		}

		public int getJobId() {
			return jobId;
		}

		public void setJobId(int jobId) {
			this.jobId = jobId;
		}

		public String getMountStatusName() {
			return mountStatusName;
		}

		public void setMountStatusName(String mountStatusName) {
			this.mountStatusName = mountStatusName;
		}

		/** When the mount status last changed, in seconds since 1970. */
		public int getMountStatusUpdateTime() {
			return mountStatusUpdateTime;
		}

		public void setMountStatusUpdateTime(int mountStatusUpdateTime) {
			this.mountStatusUpdateTime = mountStatusUpdateTime;
		}

		/** When the snap was made, in seconds since 1970. */
		public int getCreationTime() {
			return creationTime;
		}

		public void setCreationTime(int creationTime) {
			this.creationTime = creationTime;
		}

		/** The storage policy. */
		public String getSpName() {
			return spName;
		}

		public void setSpName(String spName) {
			this.spName = spName;
		}

		/** The storage policy copy. */
		public String getCopyName() {
			return copyName;
		}

		public void setCopyName(String copyName) {
			this.copyName = copyName;
		}

		/** The copy type bits: 1 primary, 2 vault, 4 mirror, 8 with 1 or 4 an array's own primary or mirror, 16 array replica. */
		public int getReserveField1() {
			return reserveField1;
		}

		public void setReserveField1(int reserveField1) {
			this.reserveField1 = reserveField1;
		}

		public int getMasterJobId() {
			return masterJobId;
		}

		public void setMasterJobId(int masterJobId) {
			this.masterJobId = masterJobId;
		}
	}
}
