package telnerex.features.security.activedir;

/** The kinds of name server (domain) the CommCell can use, with their service-type codes. */
public enum NameServerTypes {
	AD(2), HOSTED_EXCHANGE(3), DDS(4), ORGANIZATION(5), JUMPCLOUD(6), RADIUS(7), OSX(8), ORACLE(9), OPENLDAP(10);

	private final int enumValue;

	NameServerTypes(int enumValue) {
		this.enumValue = enumValue;
	}

	/** The service-type code, as ExternalDomain.getServiceType() holds it. */
	public int getEnumValue() {
		return enumValue;
	}
}
