/*
 * Holds the array-management texts as enum constants, each with its English text in a @Text
 * annotation. The credential panel and the array dialogs read their labels and error messages from
 * it. getI18n looks a constant's text up in the resourceBundle opened once for _END_ and keeps it
 * in that constant's i18n field.
 */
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
@Text(text = "Array Management") Filer_Management,
@Text(text = "Select Array") Select_Array,
@Text(text = "Source Device") SourceDevice,
@Text(text = "Type") Type,
@Text(text = "Array") Array,
@Text(text = "Array Name") Array_Name,
@Text(text = "Array Properties") Array_Properties,
@Text(text = "Confirm Password") Confirm_Password,
@Text(text = "Control Host") Control_Host,
@Text(text = "DFM Server") DFM_Server,
@Text(text = "Please enter the array name.") Enter_Array_Name,
@Text(text = "Password") Password,
@Text(text = "The password and its confirmation do not match.") Passwords_Do_Not_Match,
@Text(text = "Please select a saved credential.") Select_Credential,
@Text(text = "Use a saved credential") Use_Saved_Credential,
@Text(text = "Use this user name and password") Use_User_Name_And_Password,
@Text(text = "User Name") User_Name,
@Text(text = "The user name cannot be empty.") User_Name_Cannot_Be_Empty,
@Text(text = "Vendor") Vendor,
/**
 * Not localised; used only as the key that opens resourceBundle below.
 */
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	/**
	 * The first call fetches the text via EnumUtil.getI18n and caches it; a null result is fetched
	 * again on the next call.
	 */
	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
