package telnerex.oem;

import telnerex.net.GUIMessage;

/** Which partner edition of the console this is, as the session settings tell. */
public class OEMType {

	/** Whether this is the NetApp edition, which names its snap copies SPOS rather than OSDP. */
	public static boolean isNetAppOemType() {
		return GUIMessage.isSwitchOn("netAppOemType");
	}
}
