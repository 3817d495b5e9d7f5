/*
 * Holds the pre- and post-process settings of one panel: command strings for the scan, backup and
 * snapshot phases, two run flags, two SnapProcessOn choices, a user item with its password, a
 * credential entity and an impersonation type. The six command setters, the two run-flag setters
 * and the two SnapProcessOn setters call the inherited fireUpdate after storing. The user,
 * password, credential and impersonation setters only store. Each field is read back through its
 * paired getter, and no method ties one field to another.
 */
package telnerex.bizdata.subclient;

import telnerex.bizdata.GenericPanelData;
import telnerex.msgs.App.PrePostImpersonationType;
import telnerex.msgs.App.SnapProcessOn;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.net.IdNameItem;

public class PrePostProcessPanelData extends GenericPanelData {
	
	/**
	 * String keys that equal the names of the ten command, run-flag and SnapProcessOn fields
	 * below; the user, password, credential and impersonation properties have no key here.
	 */
	public interface Fields {
		public static final String PRE_SCAN_COMMAND = "preScanCommand";
		public static final String POST_SCAN_COMMAND = "postScanCommand";
		public static final String PRE_BACKUP_COMMAND = "preBackupCommand";
		public static final String POST_BACKUP_COMMAND = "postBackupCommand";
		public static final String PRE_SNAPCOMMAND = "preSNAPCommand";
		public static final String POST_SNAPCOMMAND = "postSNAPCommand";
		public static final String RUN_POST_BACKUP = "runPostBackup";
		public static final String RUN_POST_SCAN = "runPostScan";
		public static final String PRE_SNAP_PROCESS_ON = "preSnapProcessOn";
		public static final String POST_SNAP_PROCESS_ON = "postSnapProcessOn"; 
	}
	
	/**
	 * Starts as an item with id 0 and an empty name, so getUserNameItem returns a non-null item
	 * until a caller passes null to setUserNameItem.
	 */
	private IdNameItem   userNameItem = new IdNameItem(0, "");
	private String preScanCommand;
    private String postScanCommand;
    private String preBackupCommand;
    private String postBackupCommand;
    private String preSNAPCommand;
    private String postSNAPCommand;
    private boolean runPostBackup;
    private boolean runPostScan;
   
    private SnapProcessOn preSnapProcessOn;
    private SnapProcessOn postSnapProcessOn;
    
    /**
     * Stored and returned as given; setPassword, like setUserNameItem, does not call fireUpdate.
     */
    private String password;
    
    private CredentialEntity credentialEntity;
    private PrePostImpersonationType prePostImpersonationType;
    
    
    /**
	 * @param userNameItem the userNameItem to set
	 */
	public void setUserNameItem(IdNameItem userNameItem) {
		this.userNameItem = userNameItem;
	}

	/**
	 * @return the userNameItem
	 */
	public IdNameItem getUserNameItem() {
		return userNameItem;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}


    public String getPreScanCommand() {
		return preScanCommand;
	}

	public void setPreScanCommand(String preScanCommand) {
		// This fires on every call, even when the value is unchanged, after the new command is
		// stored. The other command setters use the same order.
		this.preScanCommand = preScanCommand;
		fireUpdate(fireUpdate);
	}

	public String getPostScanCommand() {
		return postScanCommand;
	}

	public void setPostScanCommand(String postScanCommand) {
		this.postScanCommand = postScanCommand;
		fireUpdate(fireUpdate);
	}

	public String getPreBackupCommand() {
		return preBackupCommand;
	}

	public void setPreBackupCommand(String preBackupCommand) {
		this.preBackupCommand = preBackupCommand;
		fireUpdate(fireUpdate);
	}

	public String getPostBackupCommand() {
		return postBackupCommand;
	}

	public void setPostBackupCommand(String postBackupCommand) {
		this.postBackupCommand = postBackupCommand;
		fireUpdate(fireUpdate);
	}

	public String getPreSNAPCommand() {
		return preSNAPCommand;
	}

	public void setPreSNAPCommand(String preSNAPCommand) {
		this.preSNAPCommand = preSNAPCommand;
		fireUpdate(fireUpdate);
	}

	public String getPostSNAPCommand() {
		return postSNAPCommand;
	}

	public void setPostSNAPCommand(String postSNAPCommand) {
		this.postSNAPCommand = postSNAPCommand;
		fireUpdate(fireUpdate);
	}

	public boolean getRunPostBackup() {
		return runPostBackup;
	}

	public void setRunPostBackup(boolean runPostBackup) {
		// Unlike the command setters, this fires only on a real change. Like them, it fires after
		// the new value is stored.
		if (runPostBackup != this.runPostBackup) {
			this.runPostBackup = runPostBackup;
			fireUpdate(fireUpdate);
		}
	}

	public boolean getRunPostScan() {
		return runPostScan;
	}

	public void setRunPostScan(boolean runPostScan) {
		// Same change-only pattern as setRunPostBackup; calling it with false on a new instance
		// fires nothing, because a boolean field starts as false.
		if (runPostScan != this.runPostScan) {
			this.runPostScan = runPostScan;
			fireUpdate(fireUpdate);
		}
	}
	
	
	public SnapProcessOn getPreSnapProcessOn() {
		return preSnapProcessOn;
	}

	public void setPreSnapProcessOn(SnapProcessOn preSnapProcessOn) {
		// Compared by reference with !=, so passing the value already held does nothing; null
		// counts as a value, so replacing a non-null value with null stores null and fires.
		if (preSnapProcessOn != this.preSnapProcessOn) {
			this.preSnapProcessOn = preSnapProcessOn;
			fireUpdate(fireUpdate);
		}
	}
	
	public SnapProcessOn getPostSnapProcessOn() {
		return postSnapProcessOn;
	}
	
	public void setPostSnapProcessOn(SnapProcessOn postSnapProcessOn) {
		if (postSnapProcessOn != this.postSnapProcessOn) {
			this.postSnapProcessOn = postSnapProcessOn;
			fireUpdate(fireUpdate);
		}
	}
    
	public CredentialEntity getCredentialEntity() {
		return credentialEntity;
	}
	
	/**
	 * Unlike the command, flag and SnapProcessOn setters, this setter and
	 * setPrePostImpersonationType only store, so no update is fired when the credential or
	 * impersonation type changes.
	 */
	public void setCredentialEntity(CredentialEntity credentialEntity) {
		this.credentialEntity = credentialEntity;
	}
	
	public PrePostImpersonationType getPrePostImpersonationType() {
		return prePostImpersonationType;
	}
	
	public void setPrePostImpersonationType(PrePostImpersonationType prePostImpersonationType) {
		this.prePostImpersonationType = prePostImpersonationType;
	}
}
