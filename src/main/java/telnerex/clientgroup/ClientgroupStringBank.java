/*
 * Enum of the client-group display strings, each with its English default in @Text. getI18n
 * resolves a constant's localised text through the shared bundle on first use and caches it on the
 * constant.
 */
package telnerex.clientgroup;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ClientgroupStringBank implements I18nAware{
@Text(text = "Client Computer Groups") Client_Computer_Groups,
@Text(text = "No Operation Allowed") No_Operation_Allowed,
@Text(text = "OS Version") OS_Version,
@Text(text = "Platform") Platform,
@Text(text = "Product Version") Product_Version,
@Text(text = "No operation is allowed on this group.") treenode_ClientsNode_key108,
@Text(text = "General") General,
@Text(text = "Properties") Properties,
@Text(text = "vServers") vServers,
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	/**
	 * Each constant holds its own cached text; a null value means it has not been looked up yet.
	 */
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
