package telnerex.net;

/** The data-path settings of a subclient for one client, as sent to the server. */
public class AppToDataPathItems {

	private String clientName;
	private boolean fullUseAllFlag;
	private boolean nonFullUseAllFlag;

	public void SetClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientName() {
		return clientName;
	}

	/** Whether full backups use all data paths. */
	public void setFullUseAllFlag(boolean fullUseAllFlag) {
		this.fullUseAllFlag = fullUseAllFlag;
	}

	public boolean getFullUseAllFlag() {
		return fullUseAllFlag;
	}

	/** Whether non-full (incremental) backups use all data paths. */
	public void setNonFullUseAllFlag(boolean nonFullUseAllFlag) {
		this.nonFullUseAllFlag = nonFullUseAllFlag;
	}

	public boolean getNonFullUseAllFlag() {
		return nonFullUseAllFlag;
	}

	/** Forgets the client and the flags. */
	public void clear() {
		clientName = null;
		fullUseAllFlag = false;
		nonFullUseAllFlag = false;
	}
}
