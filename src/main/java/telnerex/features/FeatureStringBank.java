/*
 * Holds user-visible texts (labels, prompts and error messages) as enum constants, each carrying
 * its English text in a @Text annotation. The class-wide resourceBundle is opened once, keyed by
 * the _END_ constant. Calling getI18n on a constant looks its text up there on first use and keeps
 * the result in that constant's i18n field, so later calls return the stored string.
 */
package telnerex.features;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FeatureStringBank implements I18nAware{
@Text(text = "Create a new search engine") add_new_search_engine,
@Text(text = "Agent Specific Settings") AgentSpecificSettings,
@Text(text = "Base Port") Base_port,
@Text(text = "The web server client for Compliance Search cannot be empty.") Client_Web_Server_Cannot_Be_Empty_Compliance_Search,
@Text(text = "The web server client for the Web Console cannot be empty.") Client_Web_Server_Cannot_Be_Empty_Web_Console,
@Text(text = "Override CommServe host name") CommserveOverride,
@Text(text = "Use this host name to reach the CommServe from the client.") CommserveOverrideNote,
@Text(text = "The DB2 archive path cannot be empty.") Db2_Archive_Path_Cannot_Be_Empty,
@Text(text = "The DB2 audit error path cannot be empty.") Db2_Audit_Error_Path_Cannot_Be_Empty,
@Text(text = "The DB2 retrieve path cannot be empty.") Db2_Retrieve_Path_Cannot_Be_Empty,
@Text(text = "Please fill in all the required fields.") EMPTY_FILLED_MSG,
@Text(text = "Hide category") hideRssCategory,
@Text(text = "Index Location Path") index_location_path,
@Text(text = "Install index cache to this folder") IndexCacheToThisFolder,
@Text(text = "Index Cache Directory") IndexChacheDirectory,
@Text(text = "Install Directory") InstallDirectory,
@Text(text = "Advanced Options") InstallerAdvancedOptionPage,
@Text(text = "Install to this folder") InstallToThisFolder,
/**
 * The looked-up text is a format string: callers must supply an integer for %d and a string for
 * %s, in that order.
 */
@Text(text = "Job ID %d was started to install the software on %s.") Install_Job_Started,
@Text(text = "Install Software") Install_Software,
@Text(text = "Join an existing search engine") join_existing_search_engine,
@Text(text = "The Lotus Notes server name cannot be empty.") Lotus_Notes_Server_Name_Cannot_Be_Empty,
@Text(text = "Note: SQL Server credentials are needed for the SQL Server agent.") Note_SQLServer_Credentials,
@Text(text = "Operating system") Operating_System,
@Text(text = "Packages to install") Packages_To_Install,
@Text(text = "Please enter the CommServe host name.") PleaseEnterCommserveAlternateHostName,
@Text(text = "Please enter a name for the new search engine.") PleaseEnterNewSearchEngine,
@Text(text = "Please select the create new search engine option.") PleaseSelectCreateNewCloudOption,
@Text(text = "Please select an existing search engine.") PleaseSelectExistingSearchEngine,
@Text(text = "Preferred IP Family") PreferredIPFamily,
@Text(text = "Save As Script") SAVE_AS_SCRIPT,
@Text(text = "Search Engine") Search_engine,
@Text(text = "Unix") Unix,
@Text(text = "The index cache cannot be under /tmp.") Unix_temp_path_error_message,
@Text(text = "Web Server Client Name") Web_Server_Client_Name,
@Text(text = "Windows") Windows,
/**
 * Marked not to be localised; this last constant serves only as the key passed to
 * CVResourceBundle.getBundle below, not as a display text.
 */
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	/**
	 * Per-constant cache of the looked-up text; it stays null until getI18n first gets a result
	 * for this constant.
	 */
	@Text(localise = false) String i18n = null;

	/**
	 * Fetches the text through EnumUtil.getI18n on the first call and stores it. If the lookup
	 * gives null, the field stays null and the next call looks it up again.
	 */
	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
