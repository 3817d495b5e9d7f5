package telnerex.features.summary;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import com.jgoodies.binding.beans.Model;

/**
 * Turns the readable bean properties of an object into labelled pairs ("clientName" becomes
 * "Client Name"). Values stay raw (a nested Model or a List stays one); a null value becomes "".
 */
public class ObjectToDataColumnsConverter {

	private final Object object;

	public ObjectToDataColumnsConverter(Object object) {
		this.object = object;
	}

	/** The pairs in property-name order; empty (never null) for null or an object without properties. */
	public NameValuePair[] getNameValuePairs() {
		List<NameValuePair> pairs = new ArrayList<>();
		if (object == null)
			return new NameValuePair[0];
		try {
			// the properties of Model itself (its listener lists) are not data
			Class<?> stop = object instanceof Model ? Model.class : Object.class;
			BeanInfo info = Introspector.getBeanInfo(object.getClass(), stop);
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				if (property.getReadMethod() == null)
					continue;
				Object value;
				try {
					value = property.getReadMethod().invoke(object);
				} catch (ReflectiveOperationException e) {
					continue;
				}
				pairs.add(new NameValuePair(label(property.getName()), value == null ? "" : value));
			}
		} catch (IntrospectionException e) {
			// no properties to show
		}
		return pairs.toArray(new NameValuePair[0]);
	}

	private static String label(String property) {
		StringBuilder label = new StringBuilder();
		for (int i = 0; i < property.length(); i++) {
			char c = property.charAt(i);
			if (i == 0)
				c = Character.toUpperCase(c);
			else if (Character.isUpperCase(c) && !Character.isUpperCase(property.charAt(i - 1)))
				label.append(' ');
			label.append(c);
		}
		return label.toString();
	}
}
