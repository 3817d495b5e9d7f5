package telnerex.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Finds the resource bundle of a string bank: the bundle named as the enum class, if any. */
public class CVResourceBundle {

	/** Returns the bundle named after the enum of {@code key}, or null when there is none. */
	public static ResourceBundle getBundle(Enum<?> key) {
		try {
			return ResourceBundle.getBundle(key.getDeclaringClass().getName());
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
