package telnerex.features.filerManagement;

import java.util.ArrayList;
import java.util.List;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.MMSMArrayInfo;
import telnerex.msgs.EVGui.MMSMArrayList;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.msgs.EVGui.MMSMGetArraysReq;
import telnerex.msgs.EVGui.MMSMSetArrayReq;
import telnerex.net.XMLServerObject;

/** The filer (array) records of one CommCell on its CommServe: lists them and sends an added or changed one. */
public class ArrayService {

	private final IContext context;

	public ArrayService(IContext context) {
		this.context = context;
	}

	/**
	 * The arrays for the entity {@code id} of kind {@code type}, listed for it, in a new list; a
	 * failed request shows its error and gives null.
	 */
	public List<FilerElement> getArrays(int id, MMSMAssocType type) {
		MMSMGetArraysReq req = new MMSMGetArraysReq();
		req.setAssocType(type);
		req.setEntityId(id);
		Object answer = XMLServerObject.getInstance(context).sendRequestAndHandleError(req, null, null);
		if (!(answer instanceof MMSMArrayList))
			return null;
		List<FilerElement> list = new ArrayList<FilerElement>();
		for (MMSMArrayInfo array : ((MMSMArrayList) answer).getArrays()) {
			FilerElement element = new FilerElement(array);
			element.setAssociation(type, id);
			list.add(element);
		}
		return list;
	}

	/** Sends the add (id 0) or the change of {@code element}; shows a refusal and returns whether the CommServe took it. */
	public boolean sendFilerInfo(FilerElement element) {
		MMSMSetArrayReq req = new MMSMSetArrayReq();
		req.setArray(element.getArray());
		Object answer = XMLServerObject.getInstance(context).sendRequestAndHandleError(req, null, null);
		if (answer instanceof GenericResp && ((GenericResp) answer).getErrorCode() != 0)
			Utilities.showErrorMessage(((GenericResp) answer).getErrorMessage());
		return answer instanceof GenericResp && ((GenericResp) answer).getErrorCode() == 0;
	}
}
