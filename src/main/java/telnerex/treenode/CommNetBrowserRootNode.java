package telnerex.treenode;

import java.util.HashMap;
import java.util.Map;

import telnerex.clientgroup.ClientGroupsNode;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.features.filerManagement.FilerUserNameMangementXML;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.features.summary.RssFeature;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.MMSMAssocType;

/**
 * The root of the CommCell browser tree of one CommServe: the CommCell, with the client computer
 * groups, the client computers and the domains below it; holds the documentation ("Books Online")
 * settings.
 */
public class CommNetBrowserRootNode extends CommNetTreeRootNode {

	private static final Map<IContext, CommNetBrowserRootNode> INSTANCES = new HashMap<>();

	/** Above 0: the documentation is read from {@link #alternateDocumentationURL}. */
	public int useRemoteIISOptionForBooksOnline;
	public String alternateDocumentationURL = "";
	public String defaultDocumentationURL = "";
	private RssFeature startPage;

	private CommNetBrowserRootNode(IContext context) {
		super(context, TreenodeStringBank.CommCell.getI18n(), true);
		columnNames.addElement(telnerex.components.StringBank.NAME.getI18n());
	}

	public static synchronized CommNetBrowserRootNode instance(IContext context) {
		return INSTANCES.computeIfAbsent(context, CommNetBrowserRootNode::new);
	}

	public void loadFromServer() {
		add(ClientGroupsNode.instance(getContext(), false));
		add(ClientsNode.instance(getContext()));
		add(CommCellFactory.instance(getContext()).createInstance(ExternalDomainsNode.class));
		releaseLock();
		notifyAllExplorers(-1);
	}

	public String[] getPopupStrings() {
		return new String[] {FilerManagementStringBank.Filer_Management.getI18n(), StringBank.Start_Page.getI18n()};
	}

	/** "Array Management" opens the arrays of the CommCell; "Start Page" opens the start page, or selects its tab. */
	public void menuAction(String action) {
		if (FilerManagementStringBank.Filer_Management.getI18n().equals(action))
			new FilerUserNameMangementXML(getContext(), BaseFrame.instance(), MMSMAssocType.MMSM_AT_ARRAY, 0, false).setVisible(true);
		else if (StringBank.Start_Page.getI18n().equals(action)) {
			if (startPage == null)
				startPage = new RssFeature(getContext()) {
					// Closing the tab closes the feed's reader, so the next Start Page is a new one that reads the feed again.
					public void featureClosed() {
						super.featureClosed();
						startPage = null;
					}
				};
			startPage.openFeature();
		}
		else
			super.menuAction(action);
	}
}
