/*
 * Holds the retention settings of one panel: day counts, rule and mode values, and flags recording
 * which selection changes were accepted. Some setters call the inherited fireUpdate only when the
 * new value differs, by reference or by boolean value; others call it on every call; the rest only
 * store. Two day counts keep a copy of their first value, which later sets leave alone until the
 * matching Confirmed setter replaces it. Two Boolean originals are captured from the first
 * non-null value passed in, and isArchiverRetentionInde is derived from the first non-null
 * archiver mode and has no setter.
 */
package telnerex.bizdata.subclient;

import telnerex.bizdata.GenericPanelData;
import telnerex.msgs.App.ArchiverRetentionMode;
import telnerex.msgs.App.BackupRetentionMode;
import telnerex.msgs.App.DeleteArchiveJob;
import telnerex.msgs.App.FSSCRetentionRule;
import telnerex.msgs.App.OlderFileVersionsMode;
import telnerex.msgs.App.PastExpiryDaysType;
import telnerex.msgs.App.RetainOlderFileVersions;
import telnerex.msgs.App.UserDeletedStubRetention;

public class RetentionPanelData extends GenericPanelData {
	
	/**
	 * String keys for panel properties; DELETE_A_JOB, PAST_EXT_DAYS and HONOR_ARCHIVE_SET carry
	 * the names of the deleteArchiveJob, pastExpiryDaysType and honorArchiverRet fields, so the
	 * constant name does not always echo the field name.
	 */
	public interface Fields {
		public static final String  DAYS_TO_KEEP = "daysToKeepItems";
		public static final String RETENTION_RULE = "retentionRule";
		public static final String DELETE_A_JOB = "deleteArchiveJob";
		public static final String PAST_EXT_DAYS = "pastExpiryDaysType";
		public static final String HONOR_ARCHIVE_SET = "honorArchiverRet";
		public static final String USER_DELETED_STUB_RETENTION = "userDeletedStubRetention";
		public static final String OLDER_FILE_VERSIONS_MODE = "olderFileVersionsMode";
		public static final String V2INDEX = "v2index";
		public static final String V2INDEXWITHARCHIVE = "v2indexWithArchive";
		public static final String ARCHIVE_RETENTION_MODE = "archiverRetentionMode";
		public static final String BACKUP_ARCHIVE_RETENTION_MODE = "backupRetentionMode";

	}

    private int deleteArchiveJobAfterDays;
    private int numberOfSynFullVersion;
    /**
     * Package-private, unlike the other fields, so code in this package can read or write it
     * directly, bypassing setPastExpiryDaysType and its change check.
     */
    PastExpiryDaysType pastExpiryDaysType;
    private int pastExpiryDays;
    private FSSCRetentionRule retentionRule;
    /**
     * Kept apart from retentionRule and set without fireUpdate, so the two rules can hold
     * different values; only setRetentionRule fires.
     */
    private FSSCRetentionRule actualRetentionRule;
    private DeleteArchiveJob deleteArchiveJob;
    private boolean honorArchiverRet;
    private int userDeletedStubRetentionDays;
    private UserDeletedStubRetention userDeletedStubRetention;

    /**
     * Copy of the first value passed to setUserDeletedStubRetentionDays; afterwards only
     * setUserDeletedStubRetentionDaysConfirmed replaces it.
     */
    private int userDeletedStubRetentionDaysOrig;
    /**
     * Copy of the first value passed to setDeleteArchiveJobAfterDays; afterwards only
     * setDeleteArchiveJobAferDaysConfirmed replaces it.
     */
    private int deleteArchiveJobAferDaysOrig;
    /**
     * True until the first call of the matching day setter; nothing sets these back to true, so
     * the automatic copy happens once per instance.
     */
    private boolean bFirstSetSysDeleted = true;
    private boolean bFirstSetUserDeleted = true;
    private Integer keepOlderVersionsForNDays;
    private RetainOlderFileVersions retainFileVersions; 
    /**
     * Null means not captured yet; the two setters below fill each field once and then keep it.
     */
    private Boolean archiveOriginalValue;
    private Boolean retainItemsOrignalValue;
    private boolean isArchiveSelectionChangeAccepted = false;
    private boolean isRetainItemsSelectionChangeAccepted = false;
    /**
     * Both start null; the getters return Boolean, so a caller that unboxes the result must handle
     * null first.
     */
    private Boolean extendStoragePolicyRetentionEnableOnePassOrignalValue = null ;
    private Boolean extendStoragePolicyRetentionEnableOnePass = null ;
    private Integer pastExpiryDaysV2;
    private boolean achiverRetention;
    private ArchiverRetentionMode archiverRetentionMode;
    private boolean backupRetention ;
    private BackupRetentionMode backupRetentionMode;
    private OlderFileVersionsMode olderFileVersionsMode;
    private int extendRetentionForNDays;
    private Integer afterDeletionKeepItemsForNDays;
    private int keepVersions;
    private boolean useSubclientPolicyRetention;
    private boolean isDiskCleanUpEnableArchivingWithRulesSelected;
    private boolean isExtendStoragePolicyRetentionSelectionChangeAccepted;
    /**
     * Stays null until setArchiverRetentionMode first receives a non-null mode.
     */
    private Boolean isArchiverRetentionInde;
    private boolean isDiskCleanUpStubPruningRulesSelected;
    private boolean isSynthfullRunAfterOnePassEnabledOnSubclient = false;
    private int retainPerDayPeriod;
    private int retainPerWeekPeriod;
    private int retainPerMonthPeriod;
    private boolean useStoragePolicyRetention;
    
    public int getDeleteArchiveJobAfterDays() {
        return deleteArchiveJobAfterDays;
    }

    public void setDeleteArchiveJobAfterDays(int deleteArchiveJobAfterDays) {
        this.deleteArchiveJobAfterDays = deleteArchiveJobAfterDays;
        // The first call also records the original. Example: setting 30 and then 60 leaves the
        // value at 60 and getDeleteArchiveJobAferDaysOrig at 30. This setter does not fire, unlike
        // setDeleteArchiveJob.
        if (bFirstSetSysDeleted) {
            deleteArchiveJobAferDaysOrig = deleteArchiveJobAfterDays;
            bFirstSetSysDeleted = false;
        }
    }

    public void setDeleteArchiveJob(DeleteArchiveJob deleteArchiveJob) {
		// Reference comparison: passing the value already held does nothing, and a real change
		// fires after the new value is stored.
		if (deleteArchiveJob != this.deleteArchiveJob) {
			this.deleteArchiveJob = deleteArchiveJob;
			fireUpdate(fireUpdate);
		}
	}
    
    public DeleteArchiveJob getDeleteArchiveJob() {
		return deleteArchiveJob;
	}

	public int getNumberOfSynFullVersion() {
        return numberOfSynFullVersion;
    }

    public void setNumberOfSynFullVersion(int numberOfSynFullVersion) {
        this.numberOfSynFullVersion = numberOfSynFullVersion;
    }
    
    public FSSCRetentionRule getRetentionRule() {
		return retentionRule;
	}

	public void setRetentionRule(FSSCRetentionRule retentionRule) {
		if (retentionRule != this.retentionRule) {
			this.retentionRule = retentionRule;
			fireUpdate(fireUpdate);
		}
	}
	
	public FSSCRetentionRule getActualRetentionRule() {
		return actualRetentionRule;
	}
	
	public void setActualRetentionRule(FSSCRetentionRule actualRetentionRule) {
		this.actualRetentionRule = actualRetentionRule;
	}
	
	public int getPastExpiryDays() {
		return pastExpiryDays;
	}
	
	public void setPastExpiryDays(int pastExpiryDays) {
		this.pastExpiryDays = pastExpiryDays;
	}
	
    public PastExpiryDaysType getPastExpiryDaysType() {
		return pastExpiryDaysType;
	}

	public void setPastExpiryDaysType(PastExpiryDaysType pastExpiryDaysType) {
        // Same change-only rule as setDeleteArchiveJob, with null counted as a distinct value.
        if (pastExpiryDaysType != this.pastExpiryDaysType) {
            this.pastExpiryDaysType = pastExpiryDaysType;
	        fireUpdate(fireUpdate);
        }
	}
	
    public boolean getHonorArchiverRet() {
		return honorArchiverRet;
	}

	public void setHonorArchiverRet(boolean honorArchiverRet) {
		if (honorArchiverRet != this.honorArchiverRet) {
			this.honorArchiverRet = honorArchiverRet;
			fireUpdate(fireUpdate);
		}
	}

	public int getUserDeletedStubRetentionDays() {
		return userDeletedStubRetentionDays;
	}

	public void setUserDeletedStubRetentionDays(int userDeletedStubRetentionDays) {
		this.userDeletedStubRetentionDays = userDeletedStubRetentionDays;
		// Same one-time capture as setDeleteArchiveJobAfterDays: with 14 and then 7, the value is
		// 7 and getUserDeletedStubRetentionDaysOrig stays 14.
		if (bFirstSetUserDeleted) {
			userDeletedStubRetentionDaysOrig = userDeletedStubRetentionDays;
			bFirstSetUserDeleted = false;
		}
	}

	public void setUserDeletedStubRetention(UserDeletedStubRetention userDeletedStubRetention) {
		if (userDeletedStubRetention != this.userDeletedStubRetention) {
			this.userDeletedStubRetention = userDeletedStubRetention;
			fireUpdate(fireUpdate);
		}
	}
	
	public UserDeletedStubRetention getUserDeletedStubRetention() {
		return userDeletedStubRetention;
	}

	public int getUserDeletedStubRetentionDaysOrig() {
		return userDeletedStubRetentionDaysOrig;
	}

	public int getDeleteArchiveJobAferDaysOrig() {
		return deleteArchiveJobAferDaysOrig;
	}

	/**
	 * Overwrites the stored original directly while the first-set flag stays false, so a later
	 * setUserDeletedStubRetentionDays still cannot replace it. Example: after 14 and then 7,
	 * confirming 7 makes the original 7.
	 */
	public void setUserDeletedStubRetentionDaysConfirmed(int userDeletedStubRetentionDaysOrig) {
		this.userDeletedStubRetentionDaysOrig = userDeletedStubRetentionDaysOrig;
	}
	/**
	 * Same as the confirm above, for the archive-job day count; bFirstSetSysDeleted is left
	 * unchanged.
	 */
	public void setDeleteArchiveJobAferDaysConfirmed(int deleteArchiveJobAferDaysOrig) {
		this.deleteArchiveJobAferDaysOrig = deleteArchiveJobAferDaysOrig;
	}

	
	/**
	 * @return the isSynthfullRunAfterOnePassEnabledOnSubclient
	 */
	public boolean isSynthfullRunAfterOnePassEnabledOnSubclient() {
		return isSynthfullRunAfterOnePassEnabledOnSubclient;
	}

	/**
	 * @param isSynthfullRunAfterOnePassEnabledOnSubclient the isSynthfullRunAfterOnePassEnabledOnSubclient to set
	 */
	public void setSynthfullRunAfterOnePassEnabledOnSubclient(boolean isSynthfullRunAfterOnePassEnabledOnSubclient) {
		this.isSynthfullRunAfterOnePassEnabledOnSubclient = isSynthfullRunAfterOnePassEnabledOnSubclient;
	}

	public Integer getKeepOlderVersionsForNDays() {
		return keepOlderVersionsForNDays;
	}

	/**
	 * Fires on every call, even when the value is unchanged or null, unlike the change-checked
	 * setters above.
	 */
	public void setKeepOlderVersionsForNDays(Integer keepOlderVersionsForNDays) {
		this.keepOlderVersionsForNDays = keepOlderVersionsForNDays;
		fireUpdate(fireUpdate);
	}

	public RetainOlderFileVersions getRetainOlderFileVersions() {
		return retainFileVersions;
	}

	/**
	 * Also fires on every call, with no change check.
	 */
	public void setRetainOlderFileVersions(RetainOlderFileVersions retainFileVersions) {
		this.retainFileVersions = retainFileVersions;
		fireUpdate(fireUpdate);
	}	
	public Boolean getArchiveOriginalValue() {
		return archiveOriginalValue;
	}
	public void setArchiveOriginalValue(Boolean archiveOriginalValue) {
		// The first non-null value wins. A null argument leaves the field null, so a later call
		// can still set it, but once it is set, later true or false arguments are ignored.
		// Example: null, then true, then false leaves true.
		if(this.archiveOriginalValue == null) {
			this.archiveOriginalValue = archiveOriginalValue;
		}
	}
	public Boolean getRetainItemsOrignalValue() {
		return retainItemsOrignalValue;
	}
	public void setRetainItemsOrignalValue(Boolean retainItemsOrignalValue) {
		// Same first-non-null rule as setArchiveOriginalValue.
		if(this.retainItemsOrignalValue == null) {
			this.retainItemsOrignalValue = retainItemsOrignalValue;
		}
	}	
	public boolean isArchiveSelectionChangeAccepted() {
		return isArchiveSelectionChangeAccepted;
	}
	public void setArchiveSelectionChangeAccepted(boolean isArchiveSelectionChangeAccepted) {
		this.isArchiveSelectionChangeAccepted = isArchiveSelectionChangeAccepted;
	}	
	public boolean isRetainItemsSelectionChangeAccepted() {
		return isRetainItemsSelectionChangeAccepted;
	}
	public void setRetainItemsSelectionChangeAccepted(boolean isRetainItemsSelectionChangeAccepted) {
		this.isRetainItemsSelectionChangeAccepted = isRetainItemsSelectionChangeAccepted;
	}	
	public Boolean isExtendStoragePolicyRetentionEnableOnePass() {
		return extendStoragePolicyRetentionEnableOnePass;
	}
	public void setExtendStoragePolicyRetentionEnableOnePass(Boolean extendStoragePolicyRetentionEnableOnePass) {
		this.extendStoragePolicyRetentionEnableOnePass = extendStoragePolicyRetentionEnableOnePass;
	}
	/**
	 * Unlike the two original-value setters above, this one replaces any earlier value each time,
	 * including with null.
	 */
	public void setExtendStoragePolicyRetentionEnableOnePassOrignalValues(Boolean extendStoragePolicyRetentionEnableOnePassOrignalValue) {
		this.extendStoragePolicyRetentionEnableOnePassOrignalValue = extendStoragePolicyRetentionEnableOnePassOrignalValue;
	}
	public Boolean isExtendStoragePolicyRetentionEnableOnePassOrignalValue() {
		return extendStoragePolicyRetentionEnableOnePassOrignalValue;
	}
	public Integer getPastExpiryDaysV2() {
		return pastExpiryDaysV2;
	}
	public void setPastExpiryDaysV2(Integer pastExpiryDaysV2) {
		this.pastExpiryDaysV2 = pastExpiryDaysV2;
	}
	public boolean isArchiverRetention() {
		return achiverRetention;
	}
	public void setArchiverRetention(boolean achiverRetention) {
		// Stores the flag without firing, while setBackupRetention below fires on every call.
		this.achiverRetention = achiverRetention;
	}
	public ArchiverRetentionMode getArchiverRetentionMode() {
		return archiverRetentionMode;
	}
	public void setArchiverRetentionMode(ArchiverRetentionMode archiverRetentionMode) {
		this.archiverRetentionMode = archiverRetentionMode;
		// Derived only once: the first non-null mode sets the flag, which is true only for
		// EXTEND_RETENTION_INDEFINITELY. Example: after that mode and then another,
		// getArchiverRetentionMode returns the newer mode while isArchiverRetentionInde stays
		// true. A null mode is stored and still fires.
		if(isArchiverRetentionInde == null && archiverRetentionMode != null) {
			isArchiverRetentionInde =ArchiverRetentionMode.EXTEND_RETENTION_INDEFINITELY == archiverRetentionMode ? true : false;
		}
		fireUpdate(fireUpdate);
	}
	public BackupRetentionMode getBackupRetentionMode() {
		return backupRetentionMode;
	}
	public void setBackupRetentionMode(BackupRetentionMode backupRetentionMode) {
		// Fires on every call, with no comparison against the old mode.
		this.backupRetentionMode = backupRetentionMode;
		fireUpdate(fireUpdate);
	}
	public OlderFileVersionsMode getOlderFileVersionsMode() {
		return olderFileVersionsMode;
	}
	public void setOlderFileVersionsMode(OlderFileVersionsMode olderFileVersionsMode) {
		this.olderFileVersionsMode = olderFileVersionsMode;
		fireUpdate(fireUpdate);
	}
	public int getExtendRetentionForNDays() {
		return extendRetentionForNDays;
	}
	public void setExtendRetentionForNDays(int extendRetentionForNDays) {
		this.extendRetentionForNDays = extendRetentionForNDays;
	}
	public Integer getAfterDeletionKeepItemsForNDays() {
		return afterDeletionKeepItemsForNDays;
	}
	public void setAfterDeletionKeepItemsForNDays(Integer afterDeletionKeepItemsForNDays) {
		this.afterDeletionKeepItemsForNDays = afterDeletionKeepItemsForNDays;
	}
	public int getKeepVersions() {
		return keepVersions;
	}
	public void setKeepVersions(int keepVersions) {
		this.keepVersions = keepVersions;
	}	
	public boolean isBackupRetention() {
		return backupRetention;
	}
	public void setBackupRetention(boolean backupRetention) {
		// Fires on every call, even when the flag does not change.
		this.backupRetention = backupRetention;
		fireUpdate(fireUpdate);
	}
	public boolean isUseSubclientPolicyRetention() {
		return useSubclientPolicyRetention;
	}
	public void setUseSubclientPolicyRetention(boolean useSubclientPolicyRetention) {
		this.useSubclientPolicyRetention = useSubclientPolicyRetention;
	}
	public boolean isDiskCleanUpEnableArchivingWithRulesSelected() {
		return isDiskCleanUpEnableArchivingWithRulesSelected;
	}
	public void setDiskCleanUpEnableArchivingWithRulesSelected(boolean isDiskCleanUpEnableArchivingWithRulesSelected) {
		this.isDiskCleanUpEnableArchivingWithRulesSelected = isDiskCleanUpEnableArchivingWithRulesSelected;
	}
	public boolean isExtendStoragePolicyRetentionSelectionChangeAccepted() {
		return isExtendStoragePolicyRetentionSelectionChangeAccepted;
	}
	public void setExtendStoragePolicyRetentionSelectionChangeAccepted(boolean isExtendStoragePolicyRetentionSelectionChangeAccepted) {
		this.isExtendStoragePolicyRetentionSelectionChangeAccepted = isExtendStoragePolicyRetentionSelectionChangeAccepted;
	}
	/**
	 * Returns Boolean, which is null before any non-null archiver mode is set, so unboxing callers
	 * must check for null.
	 */
	public Boolean isArchiverRetentionInde() {
		return isArchiverRetentionInde;
	}
	public boolean isDiskCleanUpStubPruningRulesSelected() {
		return isDiskCleanUpStubPruningRulesSelected;
	}
	public void setDiskCleanUpStubPruningRulesSelected(boolean isDiskCleanUpStubPruningRulesSelected) {
		this.isDiskCleanUpStubPruningRulesSelected = isDiskCleanUpStubPruningRulesSelected;
	}
	public int getRetainPerDayPeriod() {
		return retainPerDayPeriod;
	}
	/**
	 * The period counts are stored as given, with no range check and no fireUpdate; zero and
	 * negative values are kept.
	 */
	public void setRetainPerDayPeriod(int retainPerDayPeriod) {
		this.retainPerDayPeriod = retainPerDayPeriod;
	}
	public int getRetainPerWeekPeriod() {
		return retainPerWeekPeriod;
	}
	public void setRetainPerWeekPeriod(int retainPerWeekPeriod) {
		this.retainPerWeekPeriod = retainPerWeekPeriod;
	}
	public int getRetainPerMonthPeriod() {
		return retainPerMonthPeriod;
	}
	public void setRetainPerMonthPeriod(int retainPerMonthPeriod) {
		this.retainPerMonthPeriod = retainPerMonthPeriod;
	}
	/**
	 * Returns the flag written by setUseStoragePolicyRetention; that setter has no change check
	 * and does not fire.
	 */
	public boolean isUseStoragePolicyRetentionSet() {
		return useStoragePolicyRetention;
	}
	public void setUseStoragePolicyRetention(boolean useStoragePolicyRetention) {
		this.useStoragePolicyRetention = useStoragePolicyRetention;
	}
	
}
