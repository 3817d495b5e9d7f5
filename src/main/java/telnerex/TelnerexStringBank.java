/*
 * Enum of display strings whose constants each carry their English default text in @Text. getI18n
 * looks up a constant's localised text once, through the shared resource bundle, and keeps it on
 * that constant.
 */
package telnerex;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum TelnerexStringBank implements I18nAware{
@Text(text = "Agent") AppType_Name,
@Text(text = "Copy Type") Copy_Type,
@Text(text = "is created for ") is_created_for,
@Text(text = "Master Job ID") MASTER_JOB_ID,
@Text(text = "Mount Host") Mount_Host,
@Text(text = "Mount Path") Mount_Path,
@Text(text = "Mount Status") Mount_Status,
@Text(text = "Mount Status UpdateTime") Mount_Status_UpdateTime,
@Text(text = "Source Path") Source_Path,
@Text(text = "Storage Policy") Storage_Policy,
@Text(text = "Storage Policy Copy") Storage_Policy_Copy,
/**
 * _END_ has no text to localise. It is the argument from which the shared bundle below is
 * obtained.
 */
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		// Lazy cache: i18n is null until the first call, and later calls return the stored string
		// without another bundle lookup.
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
