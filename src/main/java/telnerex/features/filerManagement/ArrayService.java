package telnerex.features.filerManagement;

import telnerex.cte.component.dock.IContext;
import telnerex.net.XMLServerObject;

/** Sends filer records of one CommCell to its CommServe. */
public class ArrayService {

	private final IContext context;

	public ArrayService(IContext context) {
		this.context = context;
	}

	/** Sends the add-or-update of {@code element} and returns the answer; a failed send shows its error and gives null. */
	public Object sendFilerInfo(FilerElement element) {
		return XMLServerObject.getInstance(context).sendRequestAndHandleError(element, null, null);
	}
}
