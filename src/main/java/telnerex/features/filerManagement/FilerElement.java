package telnerex.features.filerManagement;

import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.EVGui.MMSMAssocType;

/** One filer (array) record: its name, access account, server id, kind, and the entity it is listed for. */
public class FilerElement {

	private String name;
	private String userName;
	private byte[] password;
	private CredentialEntity credential;
	private long controlId;
	private boolean dfmServer;
	private boolean associated;
	private MMSMAssocType assocType;
	private int copyId;
	private int appId;
	private int clientId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	/** The saved credential the array is accessed with, or null; an id of -1 means none. */
	public CredentialEntity getCredential() {
		return credential;
	}

	public void setCredential(CredentialEntity credential) {
		this.credential = credential;
	}

	/** The server id of the record: the snap-info id of a filer, the array id, and the control host. */
	public long getControlId() {
		return controlId;
	}

	public void setControlId(long controlId) {
		this.controlId = controlId;
	}

	/** Whether the entry is a DFM (management) server rather than a filer. */
	public boolean isDFMServer() {
		return dfmServer;
	}

	public void setDFMServer(boolean dfmServer) {
		this.dfmServer = dfmServer;
	}

	/** Whether the entry, in its array-management (XML) form, is a DFM server; the form keeps the same flag. */
	public boolean isDFMServerXML() {
		return dfmServer;
	}

	/** Whether the array is associated with the entity the list was asked for, rather than only available. */
	public boolean isAssociated() {
		return associated;
	}

	public void setAssociated(boolean associated) {
		this.associated = associated;
	}

	/** The kind of entity the element was listed for; with the ids below it picks the reload query. */
	public MMSMAssocType getAssocType() {
		return assocType;
	}

	public void setAssocType(MMSMAssocType assocType) {
		this.assocType = assocType;
	}

	public int getCopyId() {
		return copyId;
	}

	public void setCopyId(int copyId) {
		this.copyId = copyId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}
