/*
 * Stands in for the CommServe's answers about a client's properties: its names ("client" records of
 * commcell.txt), an index server's cloud ("indexserver": its node clients; "nodeprop": the node's
 * settings) and a NAS client's vServers ("vserver"). Saving renames (refused when another client
 * has the name), sets the display name, the node's settings and the vServers' IntelliSnap flags.
 */
package telnerex.stub.commserve;

import java.util.Map;

import telnerex.msgs.App.ClientProperties;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.IndexServerProperties;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.SetClientPropertiesRequest;
import telnerex.msgs.App.vServer;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;

public class ClientPropertyAnswers {

	private final CommCellData data;

	public ClientPropertyAnswers(CommServe commServe) {
		data = commServe.data;
	}

	private ClientEntity entity(String clientId) {
		Map<String, String> c = data.find("client", "id", clientId);
		ClientEntity e = new ClientEntity();
		e.setClientId(Integer.parseInt(clientId));
		e.setClientName(c.get("name"));
		e.setHostName(c.get("hostName"));
		e.setDisplayName(c.getOrDefault("displayName", c.get("name")));
		return e;
	}

	public ClientProperties answer(GetClientPropertiesRequest req) {
		String id = String.valueOf(req.getClientEntity().getClientId());
		ClientProperties p = new ClientProperties();
		p.getClient().setClientEntity(entity(id));
		Map<String, String> is = data.find("indexserver", "clientId", id);
		if (is != null) {
			IndexServerProperties isp = new IndexServerProperties();
			for (String node : is.get("nodes").split(","))
				isp.getIndexServerClients().add(entity(node));
			isp.setStatus(Integer.parseInt(is.get("status")));
			isp.setCloudServerType(Integer.parseInt(is.get("cloudServerType")));
			for (Map<String, String> np : data.records("nodeprop"))
				if (id.equals(np.get("clientId")))
					isp.getNodeMetaInfos().add(new NameValueMap(np.get("name"), np.get("value")));
			p.setIndexServerProperties(isp);
		}
		for (Map<String, String> v : data.records("vserver"))
			if (id.equals(v.get("clientId"))) {
				vServer vs = new vServer();
				vs.getVServerId().setId(Integer.parseInt(v.get("id")));
				vs.getVServerId().setName(v.get("name"));
				vs.getClientId().setId(Integer.parseInt(id));
				vs.getClientId().setName(p.getClient().getClientEntity().getClientName());
				vs.getCtrlHostId().setId(Integer.parseInt(v.get("arrayId")));
				vs.getCtrlHostId().setName(data.find("array", "id", v.get("arrayId")).get("name"));
				vs.setZapiHostName(v.get("zapiHostName"));
				vs.setIsIntelliSnapEnabled(Boolean.valueOf(v.get("intelliSnap")));
				p.getVServers().add(vs);
			}
		return p;
	}

	public GenericResp answer(SetClientPropertiesRequest req) {
		GenericResp resp = new GenericResp();
		ClientProperties p = req.getClientProperties();
		for (GenericEntity ge : req.getAssociation().getEntity()) {
			Map<String, String> c = data.find("client", "id", ge.getClientId());
			String id = c.get("id");
			if (ge.getNewName() != null && data.find("client", "name", ge.getNewName()) != null) {
				resp.setErrorCode(1);
				resp.setErrorMessage("A client named " + ge.getNewName() + " already exists.");
				return resp;
			}
			if (ge.getNewName() != null)
				c.put("name", ge.getNewName());
			if (ge.getDisplayName() != null)
				c.put("displayName", ge.getDisplayName());
			if (p.getIndexServerProperties() != null) {
				for (Map<String, String> np : data.records("nodeprop"))
					if (id.equals(np.get("clientId")))
						data.remove(np);
				for (NameValueMap nv : p.getIndexServerProperties().getNodeMetaInfos())
					data.add("nodeprop", Map.of("clientId", id, "name", nv.getName(), "value", nv.getValue()));
			}
			for (vServer vs : p.getVServers())
				data.find("vserver", "id", vs.getVServerId().getId()).put("intelliSnap", String.valueOf(vs.getIsIntelliSnapEnabled()));
		}
		return resp;
	}
}
