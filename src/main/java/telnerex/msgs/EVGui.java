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

	/** One array of the snap management, known by its id. */
	public static class MMSMArrayInfo {
		private int id;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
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
