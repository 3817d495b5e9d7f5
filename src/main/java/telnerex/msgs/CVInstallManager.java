/*
 * Builds the installer's request as a tree of beans. InstallerOption holds one ClientsComposition
 * per target client, plus the flags and the CommServe info; each composition pairs a Components
 * bean with that client's properties. Components holds the chosen packages and one settings bean
 * per agent. Most object-valued getters create and store an empty child on first read, so callers
 * can fill nested settings through chains of getters without null checks, and the tree grows only
 * along the paths that were read. ContentIndexingEngine and CommonInfoForComponents fire property
 * changes from their observable setters so bound UI fields follow them.
 */
package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class CVInstallManager {

	/** What the installer puts on the target clients: one composition per client, the flags and the CommServe. */
	public static class InstallerOption {
		/**
		 * Left null until first read; getClientComposition swaps null for an empty list, so
		 * compositions are added through the returned list.
		 */
		private java.util.List<ClientsComposition> clientComposition;
		private InstallerFlags installFlags;
		private CSClientInfo commServeInfo;

		public java.util.List<ClientsComposition> getClientComposition() {
			// Returns the stored list itself, not a copy, so adding to it changes this option. A
			// null passed to setClientComposition is replaced by a fresh empty list on the next
			// read, so this getter never returns null.
			if (clientComposition == null)
				clientComposition = new java.util.ArrayList<ClientsComposition>();
			return clientComposition;
		}

		public void setClientComposition(java.util.List<ClientsComposition> clientComposition) {
			this.clientComposition = clientComposition;
		}

		public InstallerFlags getInstallFlags() {
			// Same lazy pattern: a fresh InstallerFlags starts with preferredIPFamily 1, so an
			// option whose flags were never set still prefers IPv4.
			if (installFlags == null)
				installFlags = new InstallerFlags();
			return installFlags;
		}

		public void setInstallFlags(InstallerFlags installFlags) {
			this.installFlags = installFlags;
		}

		public CSClientInfo getCommServeInfo() {
			// Creates an empty CSClientInfo on first read; CSClientInfo's own host info stays null
			// until read through the no-argument getter.
			if (commServeInfo == null)
				commServeInfo = new CSClientInfo();
			return commServeInfo;
		}

		public void setCommServeInfo(CSClientInfo commServeInfo) {
			this.commServeInfo = commServeInfo;
		}
	}

	/** The components to install on a client, with that client's properties. */
	public static class ClientsComposition {
		private Components components;
		private App.ClientProperties clientInfo;

		public Components getComponents() {
			// Lazy creation means every composition read this way has a Components bean, even one
			// with no packages listed.
			if (components == null)
				components = new Components();
			return components;
		}

		public void setComponents(Components components) {
			this.components = components;
		}

		public App.ClientProperties getClientInfo() {
			// Creates an empty App.ClientProperties on first read, stored so later reads return
			// the same object.
			if (clientInfo == null)
				clientInfo = new App.ClientProperties();
			return clientInfo;
		}

		public void setClientInfo(App.ClientProperties clientInfo) {
			this.clientInfo = clientInfo;
		}
	}

	/** The selected packages and the agent-specific settings of each. */
	public static class Components {
		/**
		 * The chosen packages by component id. Each agent bean below is created on first read
		 * regardless of which packages this list holds; nothing in this class ties the two
		 * together.
		 */
		private java.util.List<PackageInformation> componentInfo;
		private ContentIndexingEngine contentIndexingEngine;
		private CommonInfoForComponents commonInfo;
		private WebConsole webConsole;
		private WebSearchClient webSearchClient;
		private Db2 db2;
		private LotusNotesDMClient lotusNotesDMClient;
		private MediaAgent mediaAgent;
		private SqlAgent sqlAgent;
		private ExchangeDatabase exchangeDatabase;

		public java.util.List<PackageInformation> getComponentInfo() {
			// Returns the stored list, so callers add packages by calling add on the result.
			if (componentInfo == null)
				componentInfo = new java.util.ArrayList<PackageInformation>();
			return componentInfo;
		}

		public void setComponentInfo(java.util.List<PackageInformation> componentInfo) {
			this.componentInfo = componentInfo;
		}

		public ContentIndexingEngine getContentIndexingEngine() {
			if (contentIndexingEngine == null)
				contentIndexingEngine = new ContentIndexingEngine();
			return contentIndexingEngine;
		}

		public void setContentIndexingEngine(ContentIndexingEngine contentIndexingEngine) {
			this.contentIndexingEngine = contentIndexingEngine;
		}

		public CommonInfoForComponents getCommonInfo() {
			// Shared settings: once created here, the same CommonInfoForComponents is returned on
			// every later read, so values set through it persist.
			if (commonInfo == null)
				commonInfo = new CommonInfoForComponents();
			return commonInfo;
		}

		public void setCommonInfo(CommonInfoForComponents commonInfo) {
			this.commonInfo = commonInfo;
		}

		public WebConsole getWebConsole() {
			if (webConsole == null)
				webConsole = new WebConsole();
			return webConsole;
		}

		public void setWebConsole(WebConsole webConsole) {
			this.webConsole = webConsole;
		}

		public WebSearchClient getWebSearchClient() {
			if (webSearchClient == null)
				webSearchClient = new WebSearchClient();
			return webSearchClient;
		}

		public void setWebSearchClient(WebSearchClient webSearchClient) {
			this.webSearchClient = webSearchClient;
		}

		public Db2 getDb2() {
			if (db2 == null)
				db2 = new Db2();
			return db2;
		}

		public void setDb2(Db2 db2) {
			this.db2 = db2;
		}

		public LotusNotesDMClient getLotusNotesDMClient() {
			if (lotusNotesDMClient == null)
				lotusNotesDMClient = new LotusNotesDMClient();
			return lotusNotesDMClient;
		}

		public void setLotusNotesDMClient(LotusNotesDMClient lotusNotesDMClient) {
			this.lotusNotesDMClient = lotusNotesDMClient;
		}

		public MediaAgent getMediaAgent() {
			if (mediaAgent == null)
				mediaAgent = new MediaAgent();
			return mediaAgent;
		}

		public void setMediaAgent(MediaAgent mediaAgent) {
			this.mediaAgent = mediaAgent;
		}

		public SqlAgent getSqlAgent() {
			if (sqlAgent == null)
				sqlAgent = new SqlAgent();
			return sqlAgent;
		}

		public void setSqlAgent(SqlAgent sqlAgent) {
			this.sqlAgent = sqlAgent;
		}

		public ExchangeDatabase getExchangeDatabase() {
			if (exchangeDatabase == null)
				exchangeDatabase = new ExchangeDatabase();
			return exchangeDatabase;
		}

		public void setExchangeDatabase(ExchangeDatabase exchangeDatabase) {
			this.exchangeDatabase = exchangeDatabase;
		}
	}

	/** One selected package, by its component id. */
	public static class PackageInformation {
		private int componentId;

		public int getComponentId() {
			return componentId;
		}

		public void setComponentId(int componentId) {
			this.componentId = componentId;
		}
	}

	/** Search-engine settings: create a new search engine or join an existing one; an observable bean. */
	public static class ContentIndexingEngine extends com.jgoodies.binding.beans.Model {
		/** The property names, each the same as the field it names. */
		public interface Fields {
			String CREATE_NEW_CLOUD = "createNewCloud";
			String FAST_CLOUD_NAME = "fastCloudName";
			String DATA_LOCATION_PATH = "dataLocationPath";
			String FAST_BASE_PORT = "fastBasePort";
		}

		@telnerex.cte.common.xml.Text(text = "New search engine")
		private boolean createNewCloud;
		private String fastCloudName;
		private String dataLocationPath;
		private int fastBasePort;

		public boolean getCreateNewCloud() {
			return createNewCloud;
		}

		public void setCreateNewCloud(boolean createNewCloud) {
			// The old value is captured before assignment so listeners receive both values; the
			// underlying change support sends no event when old and new are equal, e.g. setting
			// true twice fires once.
			boolean old = this.createNewCloud;
			this.createNewCloud = createNewCloud;
			firePropertyChange(Fields.CREATE_NEW_CLOUD, old, createNewCloud);
		}

		/** The name of the new search engine, "" when unset. */
		public String getFastCloudName() {
			// The getter maps null to "", but the setter fires with the raw field. On a fresh
			// bean, setFastCloudName("") fires a change from null to "" although the getter reads
			// "" both before and after.
			return fastCloudName == null ? "" : fastCloudName;
		}

		public void setFastCloudName(String fastCloudName) {
			String old = this.fastCloudName;
			this.fastCloudName = fastCloudName;
			firePropertyChange(Fields.FAST_CLOUD_NAME, old, fastCloudName);
		}

		public String getDataLocationPath() {
			return dataLocationPath;
		}

		public void setDataLocationPath(String dataLocationPath) {
			String old = this.dataLocationPath;
			this.dataLocationPath = dataLocationPath;
			firePropertyChange(Fields.DATA_LOCATION_PATH, old, dataLocationPath);
		}

		public int getFastBasePort() {
			return fastBasePort;
		}

		public void setFastBasePort(int fastBasePort) {
			int old = this.fastBasePort;
			this.fastBasePort = fastBasePort;
			// With int values, setting the same port again fires no event because the boxed old
			// and new values are equal.
			firePropertyChange(Fields.FAST_BASE_PORT, old, fastBasePort);
		}
	}

	/** Settings shared by the selected components: the search engine to join and the global filters; an observable bean. */
	public static class CommonInfoForComponents extends com.jgoodies.binding.beans.Model {
		/** The property names, each the same as the field it names. */
		public interface Fields {
			String SELECTED_CONTENT_INDEXING_CLUSTER = "selectedContentIndexingCluster";
		}

		private CvEntities.ContentIndexingClusterEntity selectedContentIndexingCluster;
		private GlobalFilters globalFilters;

		public CvEntities.ContentIndexingClusterEntity getSelectedContentIndexingCluster() {
			// Creates the default entity without firing a change, so listeners see no event for
			// this first creation.
			if (selectedContentIndexingCluster == null)
				selectedContentIndexingCluster = new CvEntities.ContentIndexingClusterEntity();
			return selectedContentIndexingCluster;
		}

		/**
		 * Accepts null. The next getter call then silently stores a new empty entity, again
		 * without an event.
		 */
		public void setSelectedContentIndexingCluster(CvEntities.ContentIndexingClusterEntity selectedContentIndexingCluster) {
			CvEntities.ContentIndexingClusterEntity old = this.selectedContentIndexingCluster;
			this.selectedContentIndexingCluster = selectedContentIndexingCluster;
			firePropertyChange(Fields.SELECTED_CONTENT_INDEXING_CLUSTER, old, selectedContentIndexingCluster);
		}

		/**
		 * Lazy like the other getters, but globalFilters has no Fields constant and its setter
		 * fires nothing, so only the selected cluster is observable here.
		 */
		public GlobalFilters getGlobalFilters() {
			if (globalFilters == null)
				globalFilters = new GlobalFilters();
			return globalFilters;
		}

		public void setGlobalFilters(GlobalFilters globalFilters) {
			this.globalFilters = globalFilters;
		}
	}

	/** Filters that apply to every backup of the client. */
	public static class GlobalFilters {
		/**
		 * Filter strings, created empty on first read of getFilters and returned by reference so
		 * callers add to it directly.
		 */
		private java.util.List<String> filters;

		public java.util.List<String> getFilters() {
			if (filters == null)
				filters = new java.util.ArrayList<String>();
			return filters;
		}

		public void setFilters(java.util.List<String> filters) {
			this.filters = filters;
		}
	}

	/** Web console settings: the client that runs its web server. */
	public static class WebConsole {
		/**
		 * Held as a String, unlike the int client ids used elsewhere in these messages.
		 */
		private String webServerClientId;

		public String getWebServerClientId() {
			return webServerClientId;
		}

		public void setWebServerClientId(String webServerClientId) {
			this.webServerClientId = webServerClientId;
		}
	}

	/** Web search client settings: the machine of its web service. */
	public static class WebSearchClient {
		private String dm2WebServiceMachineName;

		public String getDm2WebServiceMachineName() {
			return dm2WebServiceMachineName;
		}

		public void setDm2WebServiceMachineName(String dm2WebServiceMachineName) {
			this.dm2WebServiceMachineName = dm2WebServiceMachineName;
		}
	}

	/** DB2 agent settings: its archive, audit-error and retrieve paths ("" when unset). */
	public static class Db2 {
		@telnerex.cte.common.xml.Text(text = "DB2 archive path")
		private String db2ArchivePath;
		@telnerex.cte.common.xml.Text(text = "DB2 audit error path")
		private String db2AuditErrorPath;
		@telnerex.cte.common.xml.Text(text = "DB2 retrieve path")
		private String db2RetrievePath;

		/**
		 * Each Db2 getter maps null to "", so bound text fields never read null; the setters still
		 * store null as given.
		 */
		public String getDb2ArchivePath() {
			return db2ArchivePath == null ? "" : db2ArchivePath;
		}

		public void setDb2ArchivePath(String db2ArchivePath) {
			this.db2ArchivePath = db2ArchivePath;
		}

		public String getDb2AuditErrorPath() {
			return db2AuditErrorPath == null ? "" : db2AuditErrorPath;
		}

		public void setDb2AuditErrorPath(String db2AuditErrorPath) {
			this.db2AuditErrorPath = db2AuditErrorPath;
		}

		public String getDb2RetrievePath() {
			return db2RetrievePath == null ? "" : db2RetrievePath;
		}

		public void setDb2RetrievePath(String db2RetrievePath) {
			this.db2RetrievePath = db2RetrievePath;
		}
	}

	/** Lotus Notes agent settings: the Domino server name ("" when unset). */
	public static class LotusNotesDMClient {
		@telnerex.cte.common.xml.Text(text = "Lotus Notes server name")
		private String lotusNotesServerName;

		public String getLotusNotesServerName() {
			// Same null-to-"" mapping as the DB2 paths: a never-set server name reads back as "".
			return lotusNotesServerName == null ? "" : lotusNotesServerName;
		}

		public void setLotusNotesServerName(String lotusNotesServerName) {
			this.lotusNotesServerName = lotusNotesServerName;
		}
	}

	/** MediaAgent settings: its index cache directory. */
	public static class MediaAgent {
		private App.DirectoryPath indexCacheDirectory;

		public App.DirectoryPath getIndexCacheDirectory() {
			// Created empty on first read, so the index cache directory is never null when read
			// through this getter.
			if (indexCacheDirectory == null)
				indexCacheDirectory = new App.DirectoryPath();
			return indexCacheDirectory;
		}

		public void setIndexCacheDirectory(App.DirectoryPath indexCacheDirectory) {
			this.indexCacheDirectory = indexCacheDirectory;
		}
	}

	/** SQL agent settings: whether instances are discovered automatically. */
	public static class SqlAgent {
		/**
		 * A primitive, so auto-discovery is off until set to true.
		 */
		private boolean instanceAutoDiscovery;

		public boolean getInstanceAutoDiscovery() {
			return instanceAutoDiscovery;
		}

		public void setInstanceAutoDiscovery(boolean instanceAutoDiscovery) {
			this.instanceAutoDiscovery = instanceAutoDiscovery;
		}
	}

	/** Exchange database agent settings: whether backups are differential. */
	public static class ExchangeDatabase {
		/**
		 * A primitive defaulting to false; unlike the getters above, there is no null state to
		 * distinguish from unset.
		 */
		private boolean differentialBackup;

		public boolean getDifferentialBackup() {
			return differentialBackup;
		}

		public void setDifferentialBackup(boolean differentialBackup) {
			this.differentialBackup = differentialBackup;
		}
	}

	/** The CommServe the installed clients register with, and the host name they reach it by. */
	public static class CSClientInfo {
		private App.HostInfo commserveHostInfo;

		/**
		 * Creates and stores a new App.HostInfo on first call, so after this call the field is no
		 * longer null.
		 */
		public App.HostInfo getCommserveHostInfo() {
			if (commserveHostInfo == null)
				commserveHostInfo = new App.HostInfo();
			return commserveHostInfo;
		}

		/** The stored host info; with false, null when unset. */
		public App.HostInfo getCommserveHostInfo(boolean create) {
			// Lets a caller test for unset without creating it: on a fresh bean,
			// getCommserveHostInfo(false) returns null and leaves the field null, while
			// getCommserveHostInfo(true) stores and returns a new HostInfo.
			return create ? getCommserveHostInfo() : commserveHostInfo;
		}

		public void setCommserveHostInfo(App.HostInfo commserveHostInfo) {
			this.commserveHostInfo = commserveHostInfo;
		}
	}

	/** Installer flags: whether running jobs are ignored and the preferred IP family (0 any, 1 IPv4, 2 IPv6). */
	public static class InstallerFlags {
		private boolean ignoreJobsRunning;
		/**
		 * Defaults to 1, IPv4, rather than 0, so a freshly built flags object does not allow
		 * either family unless changed.
		 */
		private int preferredIPFamily = 1;

		public boolean getIgnoreJobsRunning() {
			return ignoreJobsRunning;
		}

		public void setIgnoreJobsRunning(boolean ignoreJobsRunning) {
			this.ignoreJobsRunning = ignoreJobsRunning;
		}

		public int getPreferredIPFamily() {
			return preferredIPFamily;
		}

		public void setPreferredIPFamily(int preferredIPFamily) {
			this.preferredIPFamily = preferredIPFamily;
		}

		@Override
		public String toString() {
			// For a fresh object this yields "InstallerFlags{ignoreJobsRunning=false,
			// preferredIPFamily=1}".
			return "InstallerFlags{ignoreJobsRunning=" + ignoreJobsRunning + ", preferredIPFamily=" + preferredIPFamily + '}';
		}
	}

	/** Asks for the packages that can be installed on an OS; the answer carries them in packages. */
	public static class GetPackageListReq {
		/**
		 * Not lazily created: stays null until setOsType is called.
		 */
		private TMMsg.InstallOSType osType;
		private java.util.List<CvEntities.PackageEntity> packages;

		public TMMsg.InstallOSType getOsType() {
			return osType;
		}

		public void setOsType(TMMsg.InstallOSType osType) {
			this.osType = osType;
		}

		public java.util.List<CvEntities.PackageEntity> getPackages() {
			// The request and its answer share this list; since the getter creates it empty,
			// reading it before an answer arrives gives an empty list, not null, so empty does not
			// by itself show whether the answer came.
			if (packages == null)
				packages = new java.util.ArrayList<CvEntities.PackageEntity>();
			return packages;
		}

		public void setPackages(java.util.List<CvEntities.PackageEntity> packages) {
			this.packages = packages;
		}
	}

	/** Asks for the CommCell's search engines, which a new search-engine node can join; the answer carries them in clusters. */
	public static class GetContentIndexingClustersReq {
		private java.util.List<CvEntities.ContentIndexingClusterEntity> clusters;

		public java.util.List<CvEntities.ContentIndexingClusterEntity> getClusters() {
			// Same shared request-and-answer pattern: an empty list can mean no search engines or
			// no answer yet, and a null set by setClusters is read back as a new empty list.
			if (clusters == null)
				clusters = new java.util.ArrayList<CvEntities.ContentIndexingClusterEntity>();
			return clusters;
		}

		public void setClusters(java.util.List<CvEntities.ContentIndexingClusterEntity> clusters) {
			this.clusters = clusters;
		}
	}
}
