/*
 * Stands in for the CommServe's summary of a client: its properties from the "client" record of
 * commcell.txt, its installed agents and its readiness from the "clientstate" record (network
 * reachable or not, services running or stopped), the readiness worked out from that state.
 */
package telnerex.stub.commserve;

import java.util.Map;

import telnerex.msgs.EVGui.ClientHost;
import telnerex.msgs.EVGui.ClientReadiness;
import telnerex.msgs.EVGui.ClientSummary;
import telnerex.msgs.EVGui.GetClientSummaryReq;

public class SummaryAnswers {

	private final CommServe commServe;

	public SummaryAnswers(CommServe commServe) {
		this.commServe = commServe;
	}

	/** The client's summary; a client without a state record is reachable, runs its services and has no agents. */
	public ClientSummary answer(GetClientSummaryReq req) {
		Map<String, String> c = commServe.data.find("client", "id", req.getClientId());
		if (c == null)
			return null;
		Map<String, String> state = commServe.data.find("clientstate", "clientId", req.getClientId());
		ClientSummary summary = new ClientSummary();
		summary.setClientName(c.get("name"));
		summary.setDescription(c.get("description"));
		summary.setProductVersion(c.get("productVersion"));
		summary.setUpdateStatus(c.get("updateStatus"));
		ClientHost host = new ClientHost();
		host.setHostName(c.get("hostName"));
		host.setOsVersion(c.get("osVersion"));
		host.setPlatform(c.get("platform"));
		summary.setHost(host);
		ClientReadiness r = new ClientReadiness();
		boolean reachable = state == null || !"false".equals(state.get("reachable"));
		boolean running = state == null || !"stopped".equals(state.get("services"));
		String[] agents = state == null || state.get("agents").isEmpty() ? new String[0] : state.get("agents").split(",");
		for (int i = 0; i < agents.length; i++)
			summary.getInstalledAgents().add(agents[i] + (i < agents.length - 1 ? ", " : ""));
		r.setNetwork(reachable ? "Reachable" : "Not reachable");
		r.setServices(running ? "Running" : "Stopped");
		if (!reachable)
			r.getReasons().add("The CommServe cannot reach " + c.get("hostName") + ".<BR/>");
		if (!running)
			r.getReasons().add("The services of the client are stopped.<BR/>");
		if (c.get("updateStatus") != null && !"Up to date".equals(c.get("updateStatus")))
			r.getReasons().add("The client is not up to date: " + c.get("updateStatus") + ".<BR/>");
		r.setStatus(r.getReasons().isEmpty() ? "Ready" : "Not ready");
		summary.setReadiness(r);
		return summary;
	}
}
