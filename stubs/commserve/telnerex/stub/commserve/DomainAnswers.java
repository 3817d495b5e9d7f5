/*
 * Stand-in for the CommServe's directory domains and organizations: lists the domain records of
 * commcell.txt and stores the domains and organizations the console adds.
 */
package telnerex.stub.commserve;

import java.util.LinkedHashMap;
import java.util.Map;

import telnerex.msgs.CVGui.AddDomainReq;
import telnerex.msgs.CVGui.CreateOrganizationReq;
import telnerex.msgs.CVGui.DomainInfo;
import telnerex.msgs.CVGui.DomainList;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CVGui.GetDomainsReq;

public class DomainAnswers {

	private final CommServe commServe;

	public DomainAnswers(CommServe commServe) {
		this.commServe = commServe;
	}

	/** Every domain of the CommCell, of every service type. */
	public DomainList answer(GetDomainsReq req) {
		DomainList list = new DomainList();
		for (Map<String, String> r : commServe.data.records("domain")) {
			DomainInfo d = new DomainInfo();
			d.setServiceType(Integer.valueOf(r.get("serviceType")));
			d.setNetBiosName(r.get("netBiosName"));
			d.setDomainName(r.get("domainName"));
			list.getDomains().add(d);
		}
		return list;
	}

	/** Adds the domain, unless one of that NetBIOS name exists. */
	public GenericResp answer(AddDomainReq req) {
		DomainInfo d = req.getDomain();
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("serviceType", String.valueOf(d.getServiceType()));
		fields.put("netBiosName", d.getNetBiosName());
		fields.put("domainName", d.getDomainName());
		return add("domain", "netBiosName", fields);
	}

	/** Creates the organization, unless one of that name exists. */
	public GenericResp answer(CreateOrganizationReq req) {
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("name", req.getName());
		return add("organization", "name", fields);
	}

	private GenericResp add(String kind, String key, Map<String, String> fields) {
		GenericResp resp = new GenericResp();
		if (commServe.data.find(kind, key, fields.get(key)) != null) {
			resp.setErrorCode(1);
			resp.setErrorMessage(fields.get(key) + " exists already.");
		} else {
			commServe.data.add(kind, fields);
		}
		return resp;
	}
}
