package telnerex.features.filerManagement;

import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.EVGui.MMSMArrayInfo;
import telnerex.msgs.EVGui.MMSMAssocType;

/** One filer (array) record: the CommServe's array record and the entity it is listed for. */
public class FilerElement {

	private final MMSMArrayInfo array;
	private MMSMAssocType assocType;
	private int copyId;
	private int appId;
	private int clientId;

	public FilerElement() {
		this(new MMSMArrayInfo());
	}

	public FilerElement(MMSMArrayInfo array) {
		this.array = array;
	}

	/** The array record as the CommServe keeps it. */
	public MMSMArrayInfo getArray() {
		return array;
	}

	public String getName() {
		return array.getName();
	}

	public void setName(String name) {
		array.setName(name);
	}

	public String getVendor() {
		return array.getVendor();
	}

	public void setVendor(String vendor) {
		array.setVendor(vendor);
	}

	public String getControlHost() {
		return array.getControlHost();
	}

	public void setControlHost(String controlHost) {
		array.setControlHost(controlHost);
	}

	public String getUserName() {
		return array.getUserName();
	}

	public void setUserName(String userName) {
		array.setUserName(userName);
	}

	public byte[] getPassword() {
		return array.getPassword();
	}

	public void setPassword(byte[] password) {
		array.setPassword(password);
	}

	/** The saved credential the array is accessed with, or null; an id of -1 means none. */
	public CredentialEntity getCredential() {
		return array.getCredential();
	}

	public void setCredential(CredentialEntity credential) {
		array.setCredential(credential);
	}

	/** The server id of the record: the snap-info id of a filer, the array id, and the control host. */
	public long getControlId() {
		return array.getId();
	}

	/** Whether the entry is a DFM (management) server rather than a filer. */
	public boolean isDFMServer() {
		return array.isDfmServer();
	}

	public void setDFMServer(boolean dfmServer) {
		array.setDfmServer(dfmServer);
	}

	/** Whether the entry, in its array-management (XML) form, is a DFM server; the form keeps the same flag. */
	public boolean isDFMServerXML() {
		return array.isDfmServer();
	}

	/** Whether the array is associated with the entity the list was asked for, rather than only available. */
	public boolean isAssociated() {
		return array.isAssociated();
	}

	public void setAssociated(boolean associated) {
		array.setAssociated(associated);
	}

	/** The kind of entity the element was listed for; with the ids below it picks the reload query. */
	public MMSMAssocType getAssocType() {
		return assocType;
	}

	/** Lists the element for the entity {@code id} of kind {@code type}: sets the id that the kind reads. */
	public void setAssociation(MMSMAssocType type, int id) {
		assocType = type;
		if (type == MMSMAssocType.MMSM_AT_COPY)
			copyId = id;
		else if (type == MMSMAssocType.MMSM_AT_SUBCLIENT)
			appId = id;
		else if (type == MMSMAssocType.MMSM_AT_CLIENT)
			clientId = id;
	}

	public int getCopyId() {
		return copyId;
	}

	public int getAppId() {
		return appId;
	}

	public int getClientId() {
		return clientId;
	}
}
