package telnerex.controlpanel.userprefs;

import java.util.Map;
import java.util.HashMap;

import telnerex.cte.component.dock.IContext;

/** The user-preference store of one CommServe. */
public class UserPref {

	private static final Map<IContext, UserPref> INSTANCES = new HashMap<>();

	private final IContext context;

	private UserPref(IContext context) {
		this.context = context;
	}

	public static synchronized UserPref instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, UserPref::new);
	}

	/** Saves the XML-encoded preferences on the CommServe of this store (wired to the CommServe later; does nothing yet). */
	public void savePreferenceInServer(String xml) {
	}
}
