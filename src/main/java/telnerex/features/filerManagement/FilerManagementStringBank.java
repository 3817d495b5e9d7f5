package telnerex.features.filerManagement;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FilerManagementStringBank implements I18nAware{
@Text(text = "Associated Array") Associated_Array,
@Text(text = "Available Array") Available_Array,
@Text(text = "The array could not be deleted.") Error_Deleting_Array_Info,
@Text(text = "Are you sure you want to delete the selected array?") Error_Prior_Deleting_Array_Info,
@Text(text = "Filer Management") Filer_Management,
@Text(text = "Select Array") Select_Array,
@Text(text = "Source Device") SourceDevice,
@Text(text = "Type") Type,
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
