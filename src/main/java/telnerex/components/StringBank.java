/*
 * Holds the console's shared user-visible strings as enum constants, each with its English default
 * in a @Text annotation, and hands out their localised text through getI18n. The resource bundle
 * is looked up once, when the enum class initialises, keyed by the _END_ constant. Each constant
 * then resolves its own text on its first request and caches it.
 */
package telnerex.components;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum StringBank implements I18nAware{
@Text(text = "Add") ADD,
@Text(text = "Advanced") ADVANCED,
@Text(text = "Advanced Options") ADVANCED_OPTIONS2,
@Text(text = "< Back") BACK,
@Text(text = "Cancel") CANCEL,
@Text(text = "Change") CHANGE,
@Text(text = "Client ID") CLIENT_ID,
@Text(text = "Client name") CLIENT_NAME,
@Text(text = "Client update status") CLIENT_UPDATE_STATUS,
@Text(text = "Creation time") CREATION_TIME_1,
@Text(text = "Credentials") Credentials,
@Text(text = "Default") DEFAULT_2,
@Text(text = "Delete") DELETE,
@Text(text = "Description") DESCRIPTION_1,
@Text(text = "Display name") DISPLAY_NAME,
@Text(text = "Edit") EDIT,
@Text(text = "Please enter a valid path for ") Enter_Valid_Path_For,
@Text(text = "Error") ERROR,
@Text(text = "Finish") FINISH,
@Text(text = "Help") HELP,
@Text(text = "Help topics: ") Help_Topics,
@Text(text = "Host name") HOST_NAME_1,
@Text(text = "Item") Item,
@Text(text = "Items") Items,
@Text(text = "Job ID") JOB_ID,
@Text(text = "Job ID ") JOB_ID2,
@Text(text = "Loading...") LOADING_DOTS,
@Text(text = "N/A") N_SLASH_A,
@Text(text = "Name") NAME,
@Text(text = "Next >") NEXT,
@Text(text = "No help topic is available here.") No_Help_Topic,
@Text(text = "Objects") OBJECTS_1,
@Text(text = "OK") OK,
@Text(text = "operation") OPERATION_1,
@Text(text = "Refresh") REFRESH,
@Text(text = "Save") SAVE,
@Text(text = "Please enter the index directory of the search engine.") SearchEngineIndexDirCheck,
@Text(text = "Select") SELECT_1,
@Text(text = "Show on startup") Show_on_startup,
@Text(text = "Source client") SOURCE_CLIENT_1,
@Text(text = "Start Page") Start_Page,
@Text(text = "There are no items to show.") THERE_ARE_NO_ITEMS_1,
@Text(text = "Unknown") UNKNOWN_1,
@Text(text = "User Account") USER_ACCOUNT_2,
@Text(text = "Value") VALUE,
@Text(text = "vServer Name") vServeName,
@Text(text = "Details") VIEW_DETAILS,
@Text(text = "Icons") VIEW_ICONS,
@Text(text = "List") VIEW_LIST,
@Text(text = "Tiles") VIEW_TILES,
@Text(text = "Save layout") Save_Layout,
@Text(text = "Delete layout") Delete_Layout,
/**
 * _END_ has no text and is marked non-localised; it is the key that the bundle lookup below passes
 * to CVResourceBundle.
 */
@Text(localise = false) _END_;

	/**
	 * Static fields of an enum initialise after all its constants are built, so _END_ exists when
	 * the bundle is fetched. Both fields carry localise = false because they are not user-visible
	 * text.
	 */
	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	/**
	 * This is a per-constant cache of the resolved text; null means it has not been looked up yet.
	 */
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		// The text is resolved lazily; if EnumUtil returns null, the lookup runs again on the next
		// call.
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
