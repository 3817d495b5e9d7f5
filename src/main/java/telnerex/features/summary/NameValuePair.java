package telnerex.features.summary;

/** A property label with its raw value, as shown in a summary. */
public class NameValuePair {

	private final String name;
	private final Object value;

	public NameValuePair(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
