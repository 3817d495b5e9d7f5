package telnerex.bizdata.impl;

import telnerex.bizdata.IClient;
import telnerex.msgs.CVGui.ClientInfo;

/** A client computer as the console holds it: what the CommServe told of it. */
public class Client implements IClient {

	private final ClientInfo info;
	private boolean isClientIdEnabledFromClientComputers;

	public Client(ClientInfo info) {
		this.info = info;
	}

	public ClientInfo getClientInfo() {
		return info;
	}

	public int getClientId() {
		return info.getClientId();
	}

	public String getClientName() {
		return info.getClientName();
	}

	public boolean isClientMarkedPsuedoRac() {
		return "RAC".equals(info.getPseudoClientType());
	}

	public boolean isClientMarkedPsuedoDPF() {
		return "DPF".equals(info.getPseudoClientType());
	}

	/** Whether the client is a pseudo client that stands for a SAP HANA system. */
	public boolean isPseudoSAPHANA() {
		return "SAPHANA".equals(info.getPseudoClientType());
	}

	/** Whether the client's row in a list shows its Client ID (between Description and Host Name). */
	public boolean isClientIdEnabledFromClientComputers() {
		return isClientIdEnabledFromClientComputers;
	}

	public void setIsClientIdEnabledFromClientComputers(boolean enabled) {
		isClientIdEnabledFromClientComputers = enabled;
	}
}
