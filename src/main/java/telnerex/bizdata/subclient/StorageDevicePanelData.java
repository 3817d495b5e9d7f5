/*
 * Holds the storage and data-path settings for a subclient panel as plain fields with getters and
 * setters, inheriting update notification from GenericPanelData. Seven setters (network agents,
 * throttle, deduplication, data threshold streams, Oracle backup streams, buffer size and the IBMi
 * signature value) call fireUpdate after storing; the rest store silently. A single
 * AppToDataPathItems object is loaded from the two override flags by
 * setAppToDataPathItemsFromServer and tagged with a client name when fetched. clear() empties and
 * drops the collections and that object, so it has to be the last call made on an instance.
 */
package telnerex.bizdata.subclient;

import telnerex.bizdata.GenericPanelData;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.DedupOptionLevel;
import telnerex.msgs.App.OracleBackupStreams;
import telnerex.msgs.App.SubclientApptoDataPath;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.net.AppToDataPathItems;

import java.util.List;
import java.util.Vector;

public class StorageDevicePanelData extends GenericPanelData
{
	private StoragePolicyEntity dataBackupStoragePolicy;
	/**
	 * Starts by deferring compression to the storage policy, so a panel that never calls the
	 * setter keeps that choice.
	 */
	private Compression softwareCompression = Compression.USE_STORAGE_POLICY_SETTINGS;
	
	/**
	 * Defaults to 2 agents; setNetworkAgents replaces the value without range checks and fires an
	 * update.
	 */
	private int networkAgents = 2; 
	private int networkThrottle;
	private boolean enableDeduplication;
	private DedupOptionLevel generateSignature = DedupOptionLevel.ON_CLIENT;
	/**
	 * Typed as Object, so callers must cast what they read back; nothing here checks the type.
	 */
	private Object selectedDataStoragePolicy;
	/**
	 * Raw Vector held by reference, so clear() also empties the vector the caller passed to
	 * setDevices.
	 */
	private Vector devices;
	
	/**
	 * Created once per instance and reused, so every getAppToDataPathItemsFromServer call returns
	 * this same object until clear() sets it to null.
	 */
	private AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
	/**
	 * Starts at 1; the setter stores any int with no range check and fires no update.
	 */
	private int singleInstancingWhere = 1;
	private boolean spChanged;

	/**
	 * Package-private, unlike the other fields, so classes in this package can read it without the
	 * getter.
	 */
	boolean isPstArchivingSubclient;
	/**
	 * Stored by reference from setDataPath, so clear() empties the list for anyone else still
	 * holding it.
	 */
	private List<SubclientApptoDataPath> dataPath;
	private boolean overrideDataPath;
	private boolean overrideIncrementalDataPath;
	/**
	 * Both stream counts start at 1, and their setters do not fire an update.
	 */
	private long numberOfGreenplumStreams = 1;
	private int dataThresholdStreams;
	private List<OracleBackupStreams> oracleDataBackupStreams;
    private int bufferSize;
    private long numberOfStreams = 1;
    private int genSignatureOnIBMi = 0;	
	private boolean showStoragePolicyRetentionNoteForFSArchiveSets;

	public List<SubclientApptoDataPath> getDataPath() {
		return dataPath;
	}

	public void setDataPath(List<SubclientApptoDataPath> dataPath) {
		this.dataPath = dataPath;
	}

	public boolean getOverrideDataPath() {
		return overrideDataPath;
	}
	
	public void setOverrideDataPath(boolean overrideDataPath) {
		this.overrideDataPath = overrideDataPath;
	}
	
	public boolean getOverrideIncrementalDataPath() {
		return overrideIncrementalDataPath;
	}
	
	
	public void setOverrideIncrementalDataPath(boolean overrideIncrementalDataPath) {
		this.overrideIncrementalDataPath = overrideIncrementalDataPath;
	}
		
	public void setPstArchiving(boolean isPstArchivingSubclient)
	{
		this.isPstArchivingSubclient = isPstArchivingSubclient;
	}
	
	public boolean isPstArchivingSubclient()
	{
		return isPstArchivingSubclient;
	}

	public void setNetworkAgents( int networkAgents )
	{
		this.networkAgents = networkAgents;
		fireUpdate(fireUpdate);
	}
	
	public int getNetworkAgents()
	{
		return this.networkAgents;
	}
	
	public int getNetworkThrottle()
	{
		return networkThrottle;
	}
	
	public void setNetworkThrottle( int networkThrottle )
	{
		this.networkThrottle = networkThrottle;
		fireUpdate(fireUpdate);
	}
	
	
	/**
	 * String keys naming properties of this panel; no method in this class reads them.
	 */
	public interface Fields
	{
		String SOFTWARE_COMPRESSION = "softwareCompression";
		String ENABLE_DE_DUPLICATION = "enableDeduplication";
		String OVERRIDE_INCREMENTAL_DATA_PATH = "overrideIncrementalDataPath";

		String DATA_STREAM = "dataThresholdStreams";
		String NETWORK_THROTTLE = "NetworkThrottle";
        String GEN_SIGNATURE_ON_IBMI = "genSignatureOnIBMi";

	}
	
	public int getSingleInstancingWhere() {
		return singleInstancingWhere;
	}

	public void setSingleInstancingWhere(int singleInstancingWhere) {
		this.singleInstancingWhere = singleInstancingWhere;
	}
	
	/**
	 * Sets the client name on the shared items object and returns that object rather than a copy,
	 * so a second call with another name changes what the first caller holds. After clear() the
	 * field is null and this call throws NullPointerException.
	 */
	public AppToDataPathItems getAppToDataPathItemsFromServer(String clientName)
	{
		appToDataPathItemsFromServer.SetClientName(clientName);
		return appToDataPathItemsFromServer;
	}
	
	/**
	 * Copies the current override flags into the shared items: overrideDataPath becomes the full
	 * flag and overrideIncrementalDataPath the non-full flag. The flag setters do not call this,
	 * so run it after setting both flags; a later change to either flag is not reflected until it
	 * runs again.
	 */
	public void setAppToDataPathItemsFromServer()
	{
		appToDataPathItemsFromServer.setFullUseAllFlag( this.getOverrideDataPath() );
		appToDataPathItemsFromServer.setNonFullUseAllFlag(this.getOverrideIncrementalDataPath() );
	}

	/**
	 * Plain flag that only callers set; nothing in this class raises it, and
	 * setDataBackupStoragePolicy leaves it unchanged.
	 */
	public void setDataSPRefTimeChanged( boolean spChanged)
	{
		this.spChanged = spChanged;
	}
	 
	public boolean isDataSPRefTimeMarkedChanged()
	{
		return spChanged;
	}
	
	public StoragePolicyEntity getDataBackupStoragePolicy()
	{
		return dataBackupStoragePolicy;
	}
	
	public void setDataBackupStoragePolicy(StoragePolicyEntity dataStoragePolicy)
	{
		this.dataBackupStoragePolicy = dataStoragePolicy;		
	}
	
	public Compression getSoftwareCompression()
	{
		return softwareCompression;
	}
	
	public void setSoftwareCompression( Compression compression )
	{
		this.softwareCompression = compression;
	}	
	
	public boolean getEnableDeduplication()
	{
		return enableDeduplication;
	}
	
	/**
	 * Only the enable flag fires an update here; setGenerateSignature does not, so a change of
	 * signature level on its own is not announced.
	 */
	public void setEnableDeduplication( boolean enableDeduplication )
	{
		this.enableDeduplication = enableDeduplication;
    	fireUpdate(fireUpdate);
	}
	
	public DedupOptionLevel getGenerateSignature()
	{
		return generateSignature;
	}
	
	public void setGenerateSignature( DedupOptionLevel dedupOptionLevel )
	{
		this.generateSignature = dedupOptionLevel;
	}
	
	public Object getSelectedDataStoragePolicy()
	{
		return selectedDataStoragePolicy;
	}
	
	public void setSelectedDataStoragePolicy(Object selectedDataStoragePolicy)
	{
		this.selectedDataStoragePolicy = selectedDataStoragePolicy;
	}

	public void setDevices( Vector devices )
	{
		this.devices = devices;
	}
	
	public Vector getDevices()
	{
		return devices;
	}

	/**
	 * Each collection is emptied before its reference is dropped. dataPath is nulled
	 * unconditionally, and the other two only inside their null checks, so a second clear() does
	 * nothing. Afterwards the getters return null, and both AppToDataPathItems methods throw
	 * NullPointerException.
	 */
	@Override
	public void clear()
    {
        if( dataPath != null ) {
            dataPath.clear();
        }
        dataPath = null;
        if( appToDataPathItemsFromServer != null ) {
            appToDataPathItemsFromServer.clear();
            appToDataPathItemsFromServer = null;
        }
        if( devices != null ) {
            devices.clear();
            devices = null;
        }
    }

    public long getNumberOfGreenplumStreams()
	{
		return numberOfGreenplumStreams;
	}
	
	public void setNumberOfGreenplumStreams( long numberOfGreenplumStreams )
	{
		this.numberOfGreenplumStreams = numberOfGreenplumStreams;
	}

    public long getNumberOfStreams()
	{
		return numberOfStreams;
	}

	public void setNumberOfStreams( long numberOfStreams )
	{
		this.numberOfStreams = numberOfStreams;
	}

	/**
	 * Starts at 0, unlike numberOfStreams, which starts at 1; the setter fires an update.
	 */
	public void setDataThresholdStreams( int dataThresholdStreams )
	{
		this.dataThresholdStreams = dataThresholdStreams;
		fireUpdate(fireUpdate);
	}
	
	public int getDataThresholdStreams()
	{
		return this.dataThresholdStreams;
	}

	public void setOracleDataBackupStreams( List<OracleBackupStreams> oracleDataBackupStreams )
	{
		this.oracleDataBackupStreams = oracleDataBackupStreams;
		fireUpdate(fireUpdate);
	}
	
	public List<OracleBackupStreams> getOracleDataBackupStreams()
	{
		return oracleDataBackupStreams;
	}

    public void setBufferSize(int bufferSize)
	{
		this.bufferSize = bufferSize;
        fireUpdate(fireUpdate);
	}
	
	public int getBufferSize()
	{
		return bufferSize;
	}

	public int getGenSignatureOnIBMi() {
		return genSignatureOnIBMi;
	}

	public void setGenSignatureOnIBMi(int genSignatureOnIBMi) {
		this.genSignatureOnIBMi = genSignatureOnIBMi;
		fireUpdate(fireUpdate);
	}

	public boolean isShowStoragePolicyRetentionNoteForFSArchiveSetsSet() {
		return showStoragePolicyRetentionNoteForFSArchiveSets;
	}

	public void setShowStoragePolicyRetentionNoteForFSArchiveSets(boolean showStoragePolicyRetentionNoteForFSArchiveSets) {
		this.showStoragePolicyRetentionNoteForFSArchiveSets = showStoragePolicyRetentionNoteForFSArchiveSets;
	}
}
