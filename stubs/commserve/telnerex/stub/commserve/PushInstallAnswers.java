/*
 * Stand-in for the CommServe's push install: the packages it can install on an OS, the clients that
 * have a package, the search engines, and install jobs. A job is recorded with the options it received and, done at
 * once, adds its computers as clients with their packages.
 */
package telnerex.stub.commserve;

import java.util.LinkedHashMap;
import java.util.Map;

import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.CVInstallManager.ClientsComposition;
import telnerex.msgs.CVInstallManager.GetContentIndexingClustersReq;
import telnerex.msgs.CVInstallManager.GetPackageListReq;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ContentIndexingClusterEntity;
import telnerex.msgs.CvEntities.PackageEntity;
import telnerex.msgs.TMMsg.ClientInstallOption;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.CreateTaskResp;
import telnerex.msgs.TMMsg.GetClientsForPackage;

public class PushInstallAnswers {

	private final CommCellData data;

	public PushInstallAnswers(CommServe commServe) {
		data = commServe.data;
	}

	/** The packages whose os list names the OS asked for. */
	public GetPackageListReq answer(GetPackageListReq req) {
		for (Map<String, String> p : data.records("package")) {
			if (p.get("os").toUpperCase().contains(req.getOsType().name())) {
				PackageEntity pkg = new PackageEntity();
				pkg.setPackageId(Integer.parseInt(p.get("id")));
				pkg.setPackageName(p.get("name"));
				req.getPackages().add(pkg);
			}
		}
		return req;
	}

	/** The search engines. */
	public GetContentIndexingClustersReq answer(GetContentIndexingClustersReq req) {
		for (Map<String, String> e : data.records("searchEngine")) {
			ContentIndexingClusterEntity cluster = new ContentIndexingClusterEntity();
			cluster.setContentIndexingClusterName(e.get("name"));
			req.getClusters().add(cluster);
		}
		return req;
	}

	/** The clients that have the package. */
	public GetClientsForPackage answer(GetClientsForPackage req) {
		for (Map<String, String> c : data.records("client")) {
			if (("," + c.getOrDefault("packages", "") + ",").contains("," + req.getPackageInfo().getPackageId() + ",")) {
				ClientEntity client = new ClientEntity();
				client.setClientId(Integer.parseInt(c.get("id")));
				client.setClientName(c.get("name"));
				client.setHostName(c.get("hostName"));
				req.getClients().add(client);
			}
		}
		return req;
	}

	/** Starts the install job; it completes at once, each computer becoming a client with its packages. */
	public CreateTaskResp answer(CreateTaskReq req) {
		ClientInstallOption cio = req.getJob().getOptions().getAdminOpts().getClientInstallOption();
		String os = cio.getInstallOSType().name().charAt(0) + cio.getInstallOSType().name().substring(1).toLowerCase();
		Map<String, String> job = new LinkedHashMap<>();
		job.put("id", String.valueOf(data.nextJobId()));
		job.put("operation", "Install Software");
		job.put("status", "Completed");
		job.put("options", XMLEncoder.encode(req.getJob()));
		for (ClientsComposition cc : cio.getInstallerOption().getClientComposition()) {
			StringBuilder packages = new StringBuilder();
			for (PackageInformation p : cc.getComponents().getComponentInfo())
				packages.append(packages.length() == 0 ? "" : ",").append(p.getComponentId());
			String host = cc.getClientInfo().getClient().getClientEntity().getHostName();
			Map<String, String> client = new LinkedHashMap<>();
			client.put("name", host);
			client.put("hostName", host);
			client.put("platform", os);
			client.put("packages", packages.toString());
			data.add("client", client);
		}
		data.add("job", job);
		CreateTaskResp resp = new CreateTaskResp();
		resp.setJobId(Integer.parseInt(job.get("id")));
		return resp;
	}
}
