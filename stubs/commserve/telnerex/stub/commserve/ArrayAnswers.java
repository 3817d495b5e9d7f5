/*
 * Stands in for the CommServe's storage-array management: the arrays (records "array"), the saved
 * credentials ("credential"), the snap volumes on each array ("snapvol", by controlHostId) and the
 * snap operation jobs. A record's fields carry the names of the bean properties they fill.
 */
package telnerex.stub.commserve;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.CredentialList;
import telnerex.msgs.CvEntities.GetCredentialsReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupResp;
import telnerex.msgs.EVGui.MMSMArrayInfo;
import telnerex.msgs.EVGui.MMSMArrayList;
import telnerex.msgs.EVGui.MMSMDeleteArrayReq;
import telnerex.msgs.EVGui.MMSMGetArraysReq;
import telnerex.msgs.EVGui.MMSMSetArrayReq;
import telnerex.msgs.EVGui.SnapBackupOperationRequest;
import telnerex.msgs.EVGui.SnapBackupOperationResponse;

public class ArrayAnswers {

	private final CommCellData data;

	public ArrayAnswers(CommServe commServe) {
		data = commServe.data;
	}

	/** Every array, with its saved credential. */
	public MMSMArrayList answer(MMSMGetArraysReq req) throws Exception {
		MMSMArrayList list = new MMSMArrayList();
		for (Map<String, String> r : data.records("array")) {
			MMSMArrayInfo array = fill(new MMSMArrayInfo(), r);
			Map<String, String> c = data.find("credential", "credentialId", r.get("credentialId"));
			if (c != null)
				array.setCredential(fill(new CredentialEntity(), c));
			list.getArrays().add(array);
		}
		return list;
	}

	/** Adds the array (id 0) or changes the array of its id; the password is not kept. */
	public GenericResp answer(MMSMSetArrayReq req) throws Exception {
		MMSMArrayInfo array = req.getArray();
		Map<String, String> fields = new HashMap<>();
		for (PropertyDescriptor p : Introspector.getBeanInfo(MMSMArrayInfo.class).getPropertyDescriptors()) {
			Object value = p.getReadMethod().invoke(array);
			if (value != null && isSimple(p.getPropertyType()))
				fields.put(p.getName(), String.valueOf(value));
		}
		fields.remove("id");
		fields.put("credentialId", String.valueOf(array.getCredential() == null ? -1 : array.getCredential().getCredentialId()));
		Map<String, String> r = array.getId() == 0 ? data.add("array", fields) : data.find("array", "id", array.getId());
		if (r == null)
			return resp(1, "There is no array with the id " + array.getId() + ".");
		r.putAll(fields);
		return resp(0, "");
	}

	public GenericResp answer(MMSMDeleteArrayReq req) {
		Map<String, String> r = data.find("array", "id", req.getArray().getId());
		if (r == null)
			return resp(1, "There is no array with the id " + req.getArray().getId() + ".");
		data.remove(r);
		return resp(0, "The array " + r.get("name") + " is deleted.");
	}

	public CredentialList answer(GetCredentialsReq req) throws Exception {
		CredentialList list = new CredentialList();
		for (Map<String, String> r : data.records("credential"))
			list.getCredentials().add(fill(new CredentialEntity(), r));
		return list;
	}

	/** The snap volumes on the array of the control host. */
	public GetVolumesOfSnapBackupResp answer(GetVolumesOfSnapBackupReq req) throws Exception {
		GetVolumesOfSnapBackupResp resp = new GetVolumesOfSnapBackupResp();
		for (Map<String, String> r : data.records("snapvol"))
			if (r.get("controlHostId").equals(String.valueOf(req.getControlHostId())))
				resp.getEntries().add(fill(new GetVolumesOfSnapBackupEntry(), r));
		return resp;
	}

	/** Starts the operation's job on a known array. */
	public SnapBackupOperationResponse answer(SnapBackupOperationRequest req) {
		SnapBackupOperationResponse resp = new SnapBackupOperationResponse();
		if (data.find("array", "id", req.getControlHostId()) == null) {
			resp.setError(resp(1, "There is no array with the id " + req.getControlHostId() + "."));
		} else {
			resp.setError(resp(0, ""));
			resp.setJobId(data.nextJobId());
		}
		return resp;
	}

	private static GenericResp resp(int code, String message) {
		GenericResp resp = new GenericResp();
		resp.setErrorCode(code);
		resp.setErrorMessage(message);
		return resp;
	}

	private static boolean isSimple(Class<?> type) {
		return type == String.class || type == int.class || type == boolean.class;
	}

	/** Sets the bean's String, int and boolean properties from the record's fields of the same names. */
	private static <T> T fill(T bean, Map<String, String> r) throws Exception {
		for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
			String v = r.get(p.getName());
			Class<?> t = p.getPropertyType();
			if (v != null && p.getWriteMethod() != null && isSimple(t))
				p.getWriteMethod().invoke(bean, t == int.class ? Integer.valueOf(v) : t == boolean.class ? (Object) Boolean.valueOf(v) : v);
		}
		return bean;
	}
}
