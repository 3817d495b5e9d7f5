package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class TMMsg {

	/** The install options of a push-install task: the installer's choices and the target OS type. */
	public static class ClientInstallOption {
		private CVInstallManager.InstallerOption installerOption;
		private InstallOSType installOSType = InstallOSType.WINDOWS;

		public CVInstallManager.InstallerOption getInstallerOption() {
			if (installerOption == null)
				installerOption = new CVInstallManager.InstallerOption();
			return installerOption;
		}

		public void setInstallerOption(CVInstallManager.InstallerOption installerOption) {
			this.installerOption = installerOption;
		}

		public InstallOSType getInstallOSType() {
			return installOSType;
		}

		public void setInstallOSType(InstallOSType installOSType) {
			this.installOSType = installOSType;
		}
	}

	/** Asks for the clients that have a package installed; the answer carries them in clients. */
	public static class GetClientsForPackage {
		private CvEntities.PackageEntity packageInfo;
		private java.util.List<CvEntities.ClientEntity> clients;

		public CvEntities.PackageEntity getPackageInfo() {
			return packageInfo;
		}

		public void setPackageInfo(CvEntities.PackageEntity packageInfo) {
			this.packageInfo = packageInfo;
		}

		public java.util.List<CvEntities.ClientEntity> getClients() {
			if (clients == null)
				clients = new java.util.ArrayList<CvEntities.ClientEntity>();
			return clients;
		}

		public void setClients(java.util.List<CvEntities.ClientEntity> clients) {
			this.clients = clients;
		}
	}

	/** The kind of target a push install goes to; INSTALL_EXTERNAL_SOFTWARE installs a third-party package. */
	public enum InstallOSType {
		WINDOWS, UNIX, INSTALL_EXTERNAL_SOFTWARE
	}

	/** Groups of install packages; the ids of each group are those of AppTypesUtil's group of the same name. */
	public enum PackageTypes {
		PACKAGEGRP_WEB_CONSOLE, PACKAGEGRP_MA;

		/** The group name, as AppTypesUtil knows it. */
		public String getName() {
			return name();
		}

		/** Whether the package or component id belongs to this group. */
		public boolean isIdExists(int id) {
			telnerex.cte.common.xml.AppGroupDef group = telnerex.components.AppTypesUtil.getPackageGroup(getName());
			return group != null && group.isIdExists(id);
		}
	}

	/** How the install wizard was started. */
	public enum PushInstallMode {
		INSTALL_SOFTWARE
	}

	/** Where an update or install was invoked from. */
	public enum InvokedFrom {
		CONSOLE
	}

	/** Whether a task runs now or on a schedule. */
	public enum TaskType {
		IMMEDIATE, SCHEDULE
	}

	/** The operation a sub-task performs. */
	public enum OperationType {
		INSTALL_SOFTWARE
	}

	/** A job of a task: its options and its sub-task. */
	public static class Job {
		private JobOptions options;
		private SubTask subTask;

		public JobOptions getOptions() {
			if (options == null)
				options = new JobOptions();
			return options;
		}

		public void setOptions(JobOptions options) {
			this.options = options;
		}

		public SubTask getSubTask() {
			if (subTask == null)
				subTask = new SubTask();
			return subTask;
		}

		public void setSubTask(SubTask subTask) {
			this.subTask = subTask;
		}
	}

	/** The options of a job: the admin options, how it starts and when it alerts. */
	public static class JobOptions {
		private AdminOpts adminOpts;
		private StartUpOpts startUpOpts;
		private AlertOpts alertOpts;

		public AdminOpts getAdminOpts() {
			if (adminOpts == null)
				adminOpts = new AdminOpts();
			return adminOpts;
		}

		public void setAdminOpts(AdminOpts adminOpts) {
			this.adminOpts = adminOpts;
		}

		public StartUpOpts getStartUpOpts() {
			if (startUpOpts == null)
				startUpOpts = new StartUpOpts();
			return startUpOpts;
		}

		public void setStartUpOpts(StartUpOpts startUpOpts) {
			this.startUpOpts = startUpOpts;
		}

		public AlertOpts getAlertOpts() {
			if (alertOpts == null)
				alertOpts = new AlertOpts();
			return alertOpts;
		}

		public void setAlertOpts(AlertOpts alertOpts) {
			this.alertOpts = alertOpts;
		}
	}

	/** Administration options of a job: the client install options and the update options. */
	public static class AdminOpts {
		private ClientInstallOption clientInstallOption;
		private UpdateOption updateOption;

		public ClientInstallOption getClientInstallOption() {
			if (clientInstallOption == null)
				clientInstallOption = new ClientInstallOption();
			return clientInstallOption;
		}

		public void setClientInstallOption(ClientInstallOption clientInstallOption) {
			this.clientInstallOption = clientInstallOption;
		}

		public UpdateOption getUpdateOption() {
			if (updateOption == null)
				updateOption = new UpdateOption();
			return updateOption;
		}

		public void setUpdateOption(UpdateOption updateOption) {
			this.updateOption = updateOption;
		}
	}

	/** Update options: where the update was invoked from (null when unknown). */
	public static class UpdateOption {
		private InvokedFrom invokeLevel;

		public InvokedFrom getInvokeLevel() {
			return invokeLevel;
		}

		public void setInvokeLevel(InvokedFrom invokeLevel) {
			this.invokeLevel = invokeLevel;
		}
	}

	/** A sub-task of a job: the operation it performs. */
	public static class SubTask {
		private OperationType operationType;

		public OperationType getOperationType() {
			return operationType;
		}

		public void setOperationType(OperationType operationType) {
			this.operationType = operationType;
		}
	}

	/** How a job starts: suspended or not, and its priority (0 highest, 999 lowest); an observable bean. */
	public static class StartUpOpts extends com.jgoodies.binding.beans.Model {
		private boolean startInSuspendedState;
		private boolean useDefaultPriority = true;
		private int priority = 500;

		public boolean getStartInSuspendedState() {
			return startInSuspendedState;
		}

		public void setStartInSuspendedState(boolean startInSuspendedState) {
			boolean old = this.startInSuspendedState;
			this.startInSuspendedState = startInSuspendedState;
			firePropertyChange("startInSuspendedState", old, startInSuspendedState);
		}

		public boolean getUseDefaultPriority() {
			return useDefaultPriority;
		}

		public void setUseDefaultPriority(boolean useDefaultPriority) {
			boolean old = this.useDefaultPriority;
			this.useDefaultPriority = useDefaultPriority;
			firePropertyChange("useDefaultPriority", old, useDefaultPriority);
		}

		public int getPriority() {
			return priority;
		}

		public void setPriority(int priority) {
			int old = this.priority;
			this.priority = priority;
			firePropertyChange("priority", old, priority);
		}
	}

	/** When a job sends an alert and to whom (e-mail addresses, comma separated); an observable bean. */
	public static class AlertOpts extends com.jgoodies.binding.beans.Model {
		private boolean notifyOnFailure;
		private boolean notifyOnCompletion;
		private String recipients;

		public boolean getNotifyOnFailure() {
			return notifyOnFailure;
		}

		public void setNotifyOnFailure(boolean notifyOnFailure) {
			boolean old = this.notifyOnFailure;
			this.notifyOnFailure = notifyOnFailure;
			firePropertyChange("notifyOnFailure", old, notifyOnFailure);
		}

		public boolean getNotifyOnCompletion() {
			return notifyOnCompletion;
		}

		public void setNotifyOnCompletion(boolean notifyOnCompletion) {
			boolean old = this.notifyOnCompletion;
			this.notifyOnCompletion = notifyOnCompletion;
			firePropertyChange("notifyOnCompletion", old, notifyOnCompletion);
		}

		public String getRecipients() {
			return recipients;
		}

		public void setRecipients(String recipients) {
			String old = this.recipients;
			this.recipients = recipients;
			firePropertyChange("recipients", old, recipients);
		}
	}

	/** Asks the CommServe to run a task's job now; the answer is a CreateTaskResp. */
	public static class CreateTaskReq {
		private Job job;

		public Job getJob() {
			return job;
		}

		public void setJob(Job job) {
			this.job = job;
		}
	}

	/** The job a CreateTaskReq started. */
	public static class CreateTaskResp {
		private int jobId;

		public int getJobId() {
			return jobId;
		}

		public void setJobId(int jobId) {
			this.jobId = jobId;
		}
	}
}
