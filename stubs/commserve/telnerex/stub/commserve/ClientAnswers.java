/*
 * Stands in for the CommServe's answers about client computer groups and client computers: the
 * groups, and the clients of a group or of the whole CommCell, from the "clientgroup" and "client"
 * records of commcell.txt (a client names its groups' ids in its field "groups").
 */
package telnerex.stub.commserve;

import java.util.Arrays;
import java.util.Map;

import telnerex.msgs.CVGui.ClientGroupsResp;
import telnerex.msgs.CVGui.ClientInfo;
import telnerex.msgs.CVGui.ClientsResp;
import telnerex.msgs.CVGui.GetClientGroupsReq;
import telnerex.msgs.CVGui.GetClientsReq;
import telnerex.msgs.CvEntities.IdName;

public class ClientAnswers {

	private final CommServe commServe;

	public ClientAnswers(CommServe commServe) {
		this.commServe = commServe;
	}

	/** Every client group, by id and name. */
	public ClientGroupsResp answer(GetClientGroupsReq req) {
		ClientGroupsResp resp = new ClientGroupsResp();
		for (Map<String, String> g : commServe.data.records("clientgroup")) {
			IdName group = new IdName();
			group.setId(Integer.parseInt(g.get("id")));
			group.setName(g.get("name"));
			resp.getGroups().add(group);
		}
		return resp;
	}

	/** The clients of the group, or every client for group 0. */
	public ClientsResp answer(GetClientsReq req) {
		ClientsResp resp = new ClientsResp();
		for (Map<String, String> c : commServe.data.records("client")) {
			if (req.getClientGroupId() != 0
					&& !Arrays.asList(c.getOrDefault("groups", "").split(",")).contains(String.valueOf(req.getClientGroupId())))
				continue;
			ClientInfo info = new ClientInfo();
			info.setClientId(Integer.parseInt(c.get("id")));
			info.setClientName(c.get("name"));
			info.setHostName(c.get("hostName"));
			info.setOsVersion(c.get("osVersion"));
			info.setPlatform(c.get("platform"));
			info.setProductVersion(c.get("productVersion"));
			info.setUpdateStatus(c.get("updateStatus"));
			info.setDescription(c.get("description"));
			info.setPseudoClientType(c.get("pseudo"));
			resp.getClients().add(info);
		}
		return resp;
	}
}
