/*
 * Holds the security screens' display strings, each constant carrying its default English text in
 * @Text; getI18n looks the constant up in the bundle loaded for the enum and keeps the result.
 */
package telnerex.features.security;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SecurityStringBank implements I18nAware{
@Text(text = "Active Directory") Active_Directory,
@Text(text = "Add new domain") Add_new_domain,
@Text(text = "Apple Directory Service") Apple_Directory_Service,
@Text(text = "Configure User Group Associations") Configure_User_Group_Associations,
@Text(text = "DDS") DDS,
@Text(text = "Domain Name") Domain_Name,
@Text(text = "Domains") DOMAINS,
@Text(text = "Please enter a value for ") Enter_Value_For,
@Text(text = "Hosted Exchange") Hosted_Exchange,
@Text(text = "JumpCloud") JUMPCLOUD,
@Text(text = "Name Servers") Name_Servers,
@Text(text = "NetBIOS Name") NetBIOS_Name,
@Text(text = "OpenLDAP") Open_Ldap,
@Text(text = "Oracle LDAP") Oracle_Ldap,
@Text(text = "Organization") Organization,
@Text(text = "Radius") Radius,
/**
 * Not localised; it serves as the key that loads the bundle below.
 */
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		// Looked up on first call and kept per constant; a null lookup is retried on the next
		// call.
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
