/*
 * Lists the labels of tree nodes and their actions, such as List Snaps and Client Computers, each
 * with its English text. On a constant's first call, getI18n reads the translation from the shared
 * resource bundle, and later calls return the kept value.
 */
package telnerex.treenode;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum TreenodeStringBank implements I18nAware{
@Text(text = "Array Replica") Array_Replica,
@Text(text = "Client Computers") Client_Computers,
@Text(text = "CommCell") CommCell,
@Text(text = "List Snaps") List_Snaps,
@Text(text = "Mirror Snap") Mirror_Snap,
@Text(text = "OSDP Mirror") OSDP_Mirror,
@Text(text = "OSDP Primary") OSDP_Primary,
@Text(text = "Primary Snap") Primary_Snap,
@Text(text = "Reconciliation") Reconciliation,
@Text(text = "SPOS Mirror") SPOS_Mirror,
@Text(text = "SPOS Primary") SPOS_Primary,
@Text(text = "Vault Snap") Vault_Snap,
/**
 * _END_ only marks the end of the list: it is not localised and is the key handed to
 * CVResourceBundle.getBundle below.
 */
@Text(localise = false) _END_;

	@Text(localise = false)  static ResourceBundle resourceBundle= CVResourceBundle.getBundle(_END_);
	@Text(localise = false) String i18n = null;

	public String getI18n() {
		if(null == i18n)
			i18n = EnumUtil.getI18n(resourceBundle, this);
		return i18n;
	}

}
