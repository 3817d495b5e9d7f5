package telnerex.cte.component.dock;

import java.util.HashMap;

/** A bag of named values (e.g. the captured state of a table); a bean, so it can be saved as XML. */
public class Context {

	private HashMap<String, Object> properties = new HashMap<>();

	public Object get(String name) {
		return properties.get(name);
	}

	public void put(String name, Object value) {
		properties.put(name, value);
	}

	public Object remove(String name) {
		return properties.remove(name);
	}

	public HashMap<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, Object> properties) {
		this.properties = properties;
	}
}
