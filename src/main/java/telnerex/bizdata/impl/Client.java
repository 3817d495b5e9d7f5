package telnerex.bizdata.impl;

import telnerex.bizdata.IClient;

/** A client computer as the console holds it. */
public class Client implements IClient {

	private int clientId;
	private String clientName;
	private boolean pseudoRac;
	private boolean pseudoDPF;
	private boolean pseudoSAPHANA;
	private boolean isClientIdEnabledFromClientComputers;

	public Client(int clientId, String clientName) {
		this.clientId = clientId;
		this.clientName = clientName;
	}

	public int getClientId() {
		return clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public boolean isClientMarkedPsuedoRac() {
		return pseudoRac;
	}

	public void setClientMarkedPsuedoRac(boolean pseudoRac) {
		this.pseudoRac = pseudoRac;
	}

	public boolean isClientMarkedPsuedoDPF() {
		return pseudoDPF;
	}

	public void setClientMarkedPsuedoDPF(boolean pseudoDPF) {
		this.pseudoDPF = pseudoDPF;
	}

	/** Whether the client is a pseudo client that stands for a SAP HANA system. */
	public boolean isPseudoSAPHANA() {
		return pseudoSAPHANA;
	}

	public void setPseudoSAPHANA(boolean pseudoSAPHANA) {
		this.pseudoSAPHANA = pseudoSAPHANA;
	}

	/** Whether the client's row in a list shows its Client ID (between Description and Host Name). */
	public boolean isClientIdEnabledFromClientComputers() {
		return isClientIdEnabledFromClientComputers;
	}

	public void setIsClientIdEnabledFromClientComputers(boolean enabled) {
		isClientIdEnabledFromClientComputers = enabled;
	}
}
