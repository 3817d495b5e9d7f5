package telnerex.schedule;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ScheduleStringBank implements I18nAware{
@Text(text = "Alert") Alert,
@Text(text = "Save As Script") Save_As_Script,
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
