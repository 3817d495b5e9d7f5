package telnerex.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of the logged-in session, as the CommServe sends them at start: documentation
 * URLs, feature switches and who the user is.
 */
public class GUIMessage {

	private static final Map<String, String> SETTINGS = new HashMap<>();

	/** Replaces the session settings with those the CommServe sent. */
	public static synchronized void setSessionSettings(Map<String, String> settings) {
		SETTINGS.clear();
		SETTINGS.putAll(settings);
	}

	/** The value of a session setting, or null when the CommServe did not send it. */
	public static synchronized String getSetting(String name) {
		return SETTINGS.get(name);
	}

	/** Whether a feature switch of the session is on. */
	public static boolean isSwitchOn(String name) {
		return Boolean.parseBoolean(getSetting(name));
	}

	/** A special user may see the CommCell but run no operation on it. */
	public static boolean isSpecialUser() {
		return isSwitchOn("specialUser");
	}
}
