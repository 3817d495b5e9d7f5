/*
 * Keeps one preference store per console context and sends XML-encoded preferences to that
 * context's server. A nonzero reply code from the server becomes an exception.
 */
package telnerex.controlpanel.userprefs;

import java.util.Map;
import java.util.HashMap;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CVGui.SavePreferencesReq;
import telnerex.net.XMLServerObject;

/** The user-preference store of one CommServe. */
public class UserPref {

	/**
	 * The stores live in a HashMap keyed by context; instance() is synchronized because the map
	 * itself is not.
	 */
	private static final Map<IContext, UserPref> INSTANCES = new HashMap<>();

	private final IContext context;

	private UserPref(IContext context) {
		this.context = context;
	}

	public static synchronized UserPref instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, UserPref::new);
	}

	/** Saves the XML-encoded preferences on the CommServe of this store. */
	public void savePreferenceInServer(String xml) throws Exception {
		SavePreferencesReq req = new SavePreferencesReq();
		req.setPreferences(xml);
		GenericResp resp = (GenericResp) XMLServerObject.getInstance(context).requestServer(req);
		// A code of zero means success; any other code raises an Exception carrying the server's
		// message.
		if (resp.getErrorCode() != 0)
			throw new Exception(resp.getErrorMessage());
	}
}
