/*
 * Holds the labels of the task option panels, such as the alert panel's, each with its default
 * English text; getI18n looks each label up once in the shared bundle and keeps it.
 */
package telnerex.schedule;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ScheduleStringBank implements I18nAware{
@Text(text = "Send an alert when the job completes") Alert_On_Completion,
@Text(text = "Send an alert when the job fails") Alert_On_Failure,
@Text(text = "Recipients (e-mail addresses):") Alert_Recipients,
@Text(text = "Change priority to (0 highest, 999 lowest):") Change_Priority,
@Text(text = "Alert") Alert,
@Text(text = "Save As Script") Save_As_Script,
@Text(text = "Start up in suspended state") Start_In_Suspended_State,
@Text(text = "Use default priority") Use_Default_Priority,
@Text(localise = false) _END_;

	/**
	 * Runs after all constants exist, as enum statics do, so _END_ is already set when it picks
	 * the bundle.
	 */
	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
