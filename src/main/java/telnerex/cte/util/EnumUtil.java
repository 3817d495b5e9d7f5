package telnerex.cte.util;

import java.util.ResourceBundle;

import telnerex.cte.common.xml.Text;

/** Text lookup for string-bank enums. */
public class EnumUtil {

	/**
	 * The bundle's text for the constant's name when the bundle has it, else the constant's
	 * {@code @Text} text.
	 */
	public static String getI18n(ResourceBundle bundle, Enum<?> constant) {
		if (bundle != null && bundle.containsKey(constant.name()))
			return bundle.getString(constant.name());
		try {
			Text text = constant.getDeclaringClass().getField(constant.name()).getAnnotation(Text.class);
			return text == null ? constant.name() : text.text();
		} catch (NoSuchFieldException e) {
			return constant.name();
		}
	}
}
