package telnerex.components;

import java.lang.reflect.Field;

import telnerex.cte.common.xml.Text;

/** Display names of message bean fields for the forms built over them. */
public class CvComponentFactory {

	/**
	 * The display name of {@code field} of {@code beanClass}: its {@code @Text} text, else the field
	 * name split into words ("logFilesLocation" gives "Log files location").
	 */
	public static String getExtenalizedString(Class beanClass, Field field) {
		Text text = field.getAnnotation(Text.class);
		if (text != null && !text.text().isEmpty())
			return text.text();
		String name = field.getName();
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i == 0)
				words.append(Character.toUpperCase(c));
			else if (Character.isUpperCase(c))
				words.append(' ').append(Character.toLowerCase(c));
			else
				words.append(c);
		}
		return words.toString();
	}
}
