package telnerex.cte.common.xml;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Encodes a bean as XML text with java.beans.XMLEncoder (the console's wire and script format). */
public class XMLEncoder {

	public static String encode(Object bean) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (java.beans.XMLEncoder encoder = new java.beans.XMLEncoder(out, "UTF-8", true, 0)) {
			encoder.writeObject(bean);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
