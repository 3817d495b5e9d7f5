package telnerex.treenode;

import java.util.HashMap;
import java.util.Map;

import telnerex.cte.component.dock.IContext;

/** The root of the CommCell browser tree of one CommServe; holds the documentation ("Books Online") settings. */
public class CommNetBrowserRootNode {

	private static final Map<IContext, CommNetBrowserRootNode> INSTANCES = new HashMap<>();

	/** Above 0: the documentation is read from {@link #alternateDocumentationURL}. */
	public int useRemoteIISOptionForBooksOnline;
	public String alternateDocumentationURL = "";
	public String defaultDocumentationURL = "";

	public static synchronized CommNetBrowserRootNode instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, c -> new CommNetBrowserRootNode());
	}
}
