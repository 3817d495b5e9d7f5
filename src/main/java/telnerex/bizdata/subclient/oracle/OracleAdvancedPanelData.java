/*
 * Holds advanced Oracle backup options for a subclient panel: file counts per backup set, size
 * limits, a tag, delay, retry and sleep timings, and skip, validate and catalog flags. Every
 * setter stores its value and then calls the inherited fireUpdate, except
 * setIgnoreStrikeBeforeDate, which stores silently. setStartupPFile is the only setter that
 * changes its input. It trims the text and maps the localized default label to an empty string.
 * The nested Fields interface supplies string keys whose values are the field names.
 */
package telnerex.bizdata.subclient.oracle;

import telnerex.bizdata.GenericPanelData;
import telnerex.components.StringBank;

public class OracleAdvancedPanelData extends GenericPanelData
{
	private int dataFilesPerBFS;
	/**
	 * Sizes are long kilobyte counts, so values above 2^31-1 KB (about 2 TiB) still fit.
	 */
	private long maxBackupSetSizeInKb;
	private long sectionSizeInKB;
	private int archiveFilesPerBFS;
	private int maxOpenFiles;
	/**
	 * Stored exactly as given, including null; unlike startupPFile it is not trimmed.
	 */
	private String oracleTag;
	private boolean lightsOutScript;
	private boolean warning;
	private boolean useSQLConntect;
	/**
	 * Delay, minute-sleep and second-sleep values are separate ints; their setters neither combine
	 * nor range-check them.
	 */
	private int delayTimeinMin;
	private int sleepTimeinMin;
	private int sleepTimeinSec;
	/**
	 * Stored as given; zero or negative counts are not rejected here.
	 */
	private int triesNumber;
	private String startupPFile;
	private boolean skipReadOnly;
	private boolean skipOffline;
	private boolean skipInaccessible;
	private boolean validate;
	private boolean enableTableBrowse;
	private boolean mergeIncImageCopies;
	private boolean resyncCatalog;
	private boolean excludeFromSLA;

	private long ignoreStrikeBeforeDate;
	
	
	/**
	 * Each constant's value is the exact name of the field it refers to, for example
	 * USE_SQL_CONNECT holds "useSQLConntect", so lookups by these keys depend on that spelling.
	 */
	public interface Fields
	{
		String SKIP_READ_ONLY = "skipReadOnly";
		String LIGHTS_OUT_SCRIPT = "lightsOutScript";
		String WARNING = "warning";
		String USE_SQL_CONNECT = "useSQLConntect";
		String SKIP_OFFLINE = "skipOffline";
		String SKIP_INACCESSIBLE = "skipInaccessible";
		String VALIDATE = "validate";
		String ENABLE_TABLE_BROWSE = "enableTableBrowse";
		String MERGE_INC_IMAGE_COPIES = "mergeIncImageCopies";
		String RESYNC_CATALOG = "resyncCatalog";
		String EXCLUDE_FROM_SLA = "excludeFromSLA";
		
		String ARCHIVE_FILES_PER_BFS = "archiveFilesPerBFS";
		String DATA_FILES_PER_BFS = "dataFilesPerBFS";
		String MAX_OPEN_FILES = "maxOpenFiles";
		String DELAY_TIME_IN_MIN = "delayTimeinMin";
		String TRIES_NUMBER = "triesNumber";
		String SLEEP_TIME_IN_SEC = "sleepTimeinSec";
		String SLEEP_TIME_IN_MIN = "sleepTimeinMin";
		String ORACLE_TAG = "oracleTag";
		String STARTUP_P_FILE = "startupPFile";
		String IGNORE_STRIKE_BEFORE_DATE = "ignoreStrikeBeforeDate";
	}

	public void setDataFilesPerBFS(int dataFilesPerBFS)
	{
		this.dataFilesPerBFS = dataFilesPerBFS;
		fireUpdate(fireUpdate);
	}
	
	public int getDataFilesPerBFS()
	{
		return dataFilesPerBFS;
	}

	public void setMaxBackupSetSizeInKB(long maxBackupSetSizeInKb)
	{
		this.maxBackupSetSizeInKb=maxBackupSetSizeInKb;
		fireUpdate(fireUpdate);
	}
	
	public long getMaxBackupSetSizeInKB()
	{
		return maxBackupSetSizeInKb;
	}

	public void setSectionSizeInKB(long sectionSizeInKB)
	{
		this.sectionSizeInKB = sectionSizeInKB;
		fireUpdate(fireUpdate);
	}
	
	public long getSectionSizeInKB()
	{
		return sectionSizeInKB;
	}
	
	public void setArchiveFilesPerBFS(int archiveFilesPerBFS)
	{
		this.archiveFilesPerBFS = archiveFilesPerBFS;
		fireUpdate(fireUpdate);
	}
	
	public int getArchiveFilesPerBFS()
	{
		return archiveFilesPerBFS;
	}

	public void setMaxOpenFiles(int maxOpenFiles)
	{
		this.maxOpenFiles = maxOpenFiles;
		fireUpdate(fireUpdate);
	}
	
	public int getMaxOpenFiles()
	{
		return	maxOpenFiles;
	}

	public void setOracleTag(String oracleTag)
	{
		this.oracleTag = oracleTag;
		fireUpdate(fireUpdate);
	}
	
	public String getOracleTag()
	{
		return oracleTag;
	}

	public void setLightsOutScript(boolean lightsOutScript)
	{
		this.lightsOutScript = lightsOutScript;
		fireUpdate(fireUpdate);
	}
	
	public boolean getLightsOutScript()
	{
		return lightsOutScript;
	}

	public void setWarning(boolean warning)
	{
		this.warning = warning;
		fireUpdate(fireUpdate);
	}
	
	public boolean getWarning()
	{
		return warning;
	}

	public void setUseSQLConntect(boolean useSQLConntect)
	{
		this.useSQLConntect = useSQLConntect;
		fireUpdate(fireUpdate);
	}
	
	public boolean getUseSQLConntect()
	{
		return useSQLConntect;
	}
	
	public void setDelayTimeinMin(int delayTimeinMin)
	{
		this.delayTimeinMin = delayTimeinMin;
		fireUpdate(fireUpdate);
	}
	
	public int getDelayTimeinMin()
	{
		return delayTimeinMin;
	}
	
	public void setSleepTimeinMin(int sleepTimeinMin)
	{
		this.sleepTimeinMin = sleepTimeinMin;
		fireUpdate(fireUpdate);
	}
	
	public int getSleepTimeinMin()
	{
		return sleepTimeinMin;
	}

	public void setSleepTimeinSec(int sleepTimeinSec)
	{
		this.sleepTimeinSec = sleepTimeinSec;
		fireUpdate(fireUpdate);
	}
	
	public int getSleepTimeinSec()
	{
		return sleepTimeinSec;
	}
	
	public void setTriesNumber(int triesNumber)
	{
		this.triesNumber = triesNumber;
		fireUpdate(fireUpdate);
	}
	
	public int getTriesNumber()
	{
		return triesNumber;
	}
	
	public void setSkipReadOnly(boolean skipReadOnly)
	{
		this.skipReadOnly = skipReadOnly;
		fireUpdate(fireUpdate);
	}
	
	public boolean getSkipReadOnly()
	{
		return skipReadOnly;
	}

	public void setSkipOffline(boolean skipOffline)
	{
		this.skipOffline = skipOffline;
		fireUpdate(fireUpdate);
	}
	
	public boolean getSkipOffline()
	{
		return skipOffline;
	}
	
	public void setSkipInaccessible(boolean skipInaccessible)
	{
		this.skipInaccessible = skipInaccessible;
		fireUpdate(fireUpdate);
	}
	
	public boolean getSkipInaccessible()
	{
		return skipInaccessible;
	}

	public void setValidate(boolean validate)
	{
		this.validate = validate;
		fireUpdate(fireUpdate);
	}
	
	public boolean getValidate()
	{
		return validate;
	}
	
	public void setEnableTableBrowse(boolean enableTableBrowse)
	{
		this.enableTableBrowse = enableTableBrowse;
		fireUpdate(fireUpdate);
	}
	
	public boolean getEnableTableBrowse()
	{
		return enableTableBrowse;
	}

	public void setMergeIncImageCopies(boolean mergeIncImageCopies)
	{
		this.mergeIncImageCopies = mergeIncImageCopies;
		fireUpdate(fireUpdate);
	}
	
	public boolean getMergeIncImageCopies()
	{
		return mergeIncImageCopies;
	}

	public void setResyncCatalog(boolean resyncCatalog)
	{
		this.resyncCatalog = resyncCatalog;
		fireUpdate(fireUpdate);
	}
	
	public boolean getResyncCatalog()
	{
		return resyncCatalog;
	}

	public void setExcludeFromSLA(boolean excludeFromSLA)
	{
		this.excludeFromSLA = excludeFromSLA;
		fireUpdate(fireUpdate);
	}

	public boolean getExcludeFromSLA()
	{
		return excludeFromSLA;
	}

	public long getIgnoreStrikeBeforeDate()
	{
		return ignoreStrikeBeforeDate;
	}
	
	/**
	 * The only setter in this class that skips fireUpdate, so changing this value alone triggers
	 * no update; the long is stored with no unit conversion.
	 */
	public void setIgnoreStrikeBeforeDate(long ignoreStrikeBeforeDate)
	{
		this.ignoreStrikeBeforeDate = ignoreStrikeBeforeDate;
	}
	
	/**
	 * pFile must be non-null, because trim() is called on it first. After trimming, a
	 * case-insensitive match with the localized DEFAULT_2 text stores "", so the default label is
	 * never saved as a file name. Any other input is stored trimmed, so "  init.ora " becomes
	 * "init.ora". fireUpdate runs in both cases.
	 */
	public void setStartupPFile(String pFile)
	{
		pFile = pFile.trim();
		if( pFile.equalsIgnoreCase(StringBank.DEFAULT_2.getI18n()) )
			startupPFile = "";
		else
			startupPFile = pFile;
		fireUpdate(fireUpdate);
	}
	
	/**
	 * Returns null until setStartupPFile is first called, and "" when the default label was
	 * entered.
	 */
	public String getStartupPFile()
	{
		return startupPFile;
	}
}
