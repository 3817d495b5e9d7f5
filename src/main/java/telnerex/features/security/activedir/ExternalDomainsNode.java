/*
 * Builds the tree node that lists external directory domains and lets the user add new ones. Each
 * load or refresh clears the children under the node's own monitor and reloads the domain list
 * through an ADCache2. It then adds one child per domain, skipping JumpCloud, Oracle and OpenLDAP
 * entries whose feature check is off, sorts them and sends "ADD" to the state listeners. The popup
 * offers an "Add new domain" submenu gated by the same feature checks. Choosing an entry maps its
 * label to a NameServerTypes value and opens the matching dialog on a new thread, which rebuilds
 * the children when that dialog ends with OK.
 */
package telnerex.features.security.activedir;

import telnerex.commcell.CommCellFactory;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;

@Singleton
public class ExternalDomainsNode extends CommNetTreeNode {

    private final static String             NAME_SERVER     = SecurityStringBank.NetBIOS_Name.getI18n();
    private final static String             NAME_SERVERS    = SecurityStringBank.Name_Servers.getI18n();
    private static final String             CONFIGURE_USER_GROUP_ASSOCIATIONS = SecurityStringBank.Configure_User_Group_Associations.getI18n();
    private static final String             ADD_NEW_DOMAIN = SecurityStringBank.Add_new_domain.getI18n();
    private static final String             AD = SecurityStringBank.Active_Directory.getI18n();
    private static final String             HOSTED_EXCH = SecurityStringBank.Hosted_Exchange.getI18n();
    private static final String             DDS = SecurityStringBank.DDS.getI18n();
    private static final String             Radius = SecurityStringBank.Radius.getI18n();
    private static final String             JUMPCLOUD = SecurityStringBank.JUMPCLOUD.getI18n();
    private static final String             Oracle = SecurityStringBank.Oracle_Ldap.getI18n();
    private static final String             OpenLDAP = SecurityStringBank.Open_Ldap.getI18n();
    /**
     * Numeric service-type codes compared with ExternalDomain.getServiceType(); only domains
     * carrying one of these three codes are subject to a feature check before being shown.
     */
    private static final int JUMP_CLOUD = 6;
    private static final int ORACLE = 9;
    private static final int OPENLDAP = 10;
    private static final String    APPLE_DIRECTORY_SERVICE = SecurityStringBank.Apple_Directory_Service.getI18n();

	// reference to a cache holding all the AD's that will be loaded into the
    // tree
    private ADCache2                        cache;
    // context for this instance
    private IContext                        context;

    /**
     * Obtain an instance of this class for use by the specified context
     */
    public final static ExternalDomainsNode instance(IContext context) {
        // Creation goes through CommCellFactory for the given context, which is why the
        // constructor can stay private.
        return CommCellFactory.instance(context).createInstance(ExternalDomainsNode.class);
    }

    /**
     * Constructor, uses singleton pattern
     */
    private ExternalDomainsNode(IContext context) {
        super(context, SecurityStringBank.DOMAINS.getI18n(), true);
        this.context = context;
        // One cache per node, reused by every reload and handed out by getCache.
        cache = new ADCache2(context);
        setTreeIcon(ImageManager.getInstance().getIcon("externalDomainsIcon"));
        initColumnNames();
    }

    /**
     * Set the title of each of the columns
     */
    private void initColumnNames() {
        // columnNames is inherited; the order of these two calls fixes the column order: NetBIOS
        // name first, then domain name.
        columnNames.addElement(NAME_SERVER);
        columnNames.addElement(SecurityStringBank.Domain_Name.getI18n());
    }

    /**
     * Fill the tree, from server
     */
    public void loadFromServer() {
        BaseFrame.instance().setBusyCursor();
        // Clearing and refilling happen under this node's monitor, the same one the add-domain
        // worker thread locks, so two rebuilds cannot interleave their removeAll and add calls.
        synchronized (this)
        {            
            removeAll();
            fetchExternalDomainsFromBackend();
        }
        releaseLock();
        // Explorers are notified only after the children are rebuilt and the synchronized block
        // has exited.
        notifyAllExplorers(-1);
        // Reset the cursor and the status bar
        BaseFrame.instance().resetCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance().setProgress(0);
    }

    private void fetchExternalDomainsFromBackend(){
        // The cache is reset before loading so the list comes from this fetch rather than from an
        // earlier one.
        cache.resetDomains();
        cache.loadDomains(BaseFrame.instance());
        //fetch the latest domains from backend
        List domains = cache.getDomains();
        for (Iterator it = domains.iterator(); it.hasNext();) {
            ExternalDomain sm = (ExternalDomain) it.next();
            // Example: a domain with type 6 is added only if JumpCloud is enabled, type 9 needs
            // Oracle, type 10 needs OpenLDAP, and any other type is added unconditionally.
            if(sm.getServiceType().intValue() == JUMP_CLOUD) {
                if(Utilities.isJumpCloudEnabled()) {
                    add(new ExternalDomainNode(getContext(), sm));
                }
            }else if(sm.getServiceType().intValue() == ORACLE) {
                if(Utilities.isOracleEnabled()) {
                    add(new ExternalDomainNode(getContext(), sm));
                }
            } else if(sm.getServiceType().intValue() == OPENLDAP) {
                if(Utilities.isOpenLDAPEnabled()) {
                    add(new ExternalDomainNode(getContext(), sm));
                }
            } else {
                add(new ExternalDomainNode(getContext(), sm));
            }
        }
        // Sorting is skipped for an empty list; it still runs when domains came back but all were
        // filtered out.
        if (domains != null && domains.size() > 0) {
            sortChildren();
        }
        // Every registered listener gets one "ADD" call with null arguments per reload, however
        // many children were added.
        for (CommNetTreeNodeStateChangeListener l : CommNetTreeNode.getNodeStateChangeListeners()) {
            l.stateChanged(null, null, "ADD");
        }
    }

    /**
     * Get array of strings that represent items for popup menu. A "->" suffix opens a submenu and "<-" closes it.
     * 
     * @return array of strings representing items on popup menu
     */
    public String[] getPopupStrings() {
        // An instance initializer fills the list; every entry between the "->" and "<-" markers
        // lands in the Add new domain submenu, and Organization appears only when both the
        // new-security and organization checks pass for this context.
        ArrayList<String> popsArray = new ArrayList<String>() {
            {
                add(ADD_NEW_DOMAIN + "->");
                add(AD); 
                if(Utilities.isAppleDirectoryServiceEnabled()){
                    add(APPLE_DIRECTORY_SERVICE); // apple directory service
                }
                add(DDS);
                if (Utilities.isNewSecurityEnabled() && Utilities.isSecurityOrganizationEnabled(getContext())) {
                    add(SecurityStringBank.Organization.getI18n());
                }
    
                if (Utilities.isRadiusServerEnabled()) {
                    add(Radius);
                }
                
                if (Utilities.isJumpCloudEnabled()) {
                    add(JUMPCLOUD);
                }
                
                if (Utilities.isOracleEnabled()) {
                    add(Oracle);
                }
                
                if (Utilities.isOpenLDAPEnabled()) {
                    add(OpenLDAP);
                }
                
                add("<-");
            }
        };
        String array[] = new String[popsArray.size()];
        popsArray.toArray(array);
        return array;
    }

    /**
     * Executed on a menu item selection
     */
    @Override
    public void menuAction(final String action) {
    	// An empty action string is ignored, so no thread or dialog is started.
    	if (action.equals(""))
    		return;
    	int serviceType;
    	// Labels are matched against the same localized strings the popup uses; any label not
    	// matched, including the DDS entry, falls through to the DDS type. Example: choosing the
    	// OpenLDAP label yields NameServerTypes.OPENLDAP's value.
    	if (action.equals(AD)) {
    		serviceType = NameServerTypes.AD.getEnumValue();
    	}else if(action.equals(APPLE_DIRECTORY_SERVICE)) {
    		serviceType = NameServerTypes.OSX.getEnumValue();
    	} else if (action.equals(HOSTED_EXCH)) {
    		serviceType = NameServerTypes.HOSTED_EXCHANGE.getEnumValue();
    	}else if (action.equals(SecurityStringBank.Organization.getI18n())) {
    		serviceType = NameServerTypes.ORGANIZATION.getEnumValue();
    	}else if(action.equals(JUMPCLOUD)){
    		serviceType = NameServerTypes.JUMPCLOUD.getEnumValue();
    	}else if(action.equals(Radius)){
    		serviceType = NameServerTypes.RADIUS.getEnumValue();
    	}else if(action.equals(Oracle)){
    		serviceType = NameServerTypes.ORACLE.getEnumValue();
    	}else if(action.equals(OpenLDAP)){
    		serviceType = NameServerTypes.OPENLDAP.getEnumValue();
    	}
        else {
    		serviceType = NameServerTypes.DDS.getEnumValue();
    	}
    	
        // The dialog work runs on a freshly started thread instead of the calling one; serviceType
        // is captured because it is assigned exactly once on every path.
        Thread thread = new Thread() {
            public void run() {
            	new AddNewDomainAction(serviceType).actionPerformed(null);
            }
        };
        thread.start();
        
    }

    /**
     * Wraps the dialog flow for one chosen service type between setting and resetting the busy
     * cursor on the main frame.
     */
    private class AddNewDomainAction extends AbstractAction {

    	private int serviceType;

    	public AddNewDomainAction(int st) {
    		this.serviceType = st;
    	}
    	@Override
    	public void actionPerformed(ActionEvent e) {
    		Utilities.setBusyCursor(BaseFrame.instance());
    		actualAction();
    		Utilities.resetBusyCursor(BaseFrame.instance());
    	}
    	private void actualAction() {
    		// Organizations use their own dialog; every other type starts from an empty
    		// ExternalDomain stamped with the chosen type and wires the dialog, view helper and
    		// presenter around it.
    		if(this.serviceType == NameServerTypes.ORGANIZATION.getEnumValue()) {
    			OrganizationDialog orgDlg = new OrganizationDialog(getContext());
    			orgDlg.show();
    			if(orgDlg.isOKClicked()) {
    				// Same monitor as loadFromServer, so this rebuild cannot overlap one started
    				// from the tree.
    				synchronized (ExternalDomainsNode.this)
    				{            
    					removeAll();
    					fetchExternalDomainsFromBackend();
    				}
    				notifyAllExplorers(-1);
    			}
    		} else {
    			ExternalDomain ed = new ExternalDomain();
    			ed.setServiceType(serviceType);
    			ExternalDomainDialog serviceDlg = new ExternalDomainDialog(getContext(),BaseFrame.instance());
    			ExternalDomainViewHelper helper = new ExternalDomainViewHelper(getContext(), serviceDlg, ed);
    			ExternalDomainPresenter presenter = new ExternalDomainPresenter(ed, serviceDlg, helper);

    			// The tree is rebuilt only after OK; cancelling leaves the children as they were.
    			if(serviceDlg.isOkClicked()){
    				synchronized (ExternalDomainsNode.this)
    				{
    					removeAll();
    					fetchExternalDomainsFromBackend();
    				}
    				notifyAllExplorers(-1);

    			}
    		}
		}
        
    }
    
    /**
     * Get a reference to a cache from which to pull the list of ADs
     */
    public ADCache2 getCache() {
        return cache;
    }

    /**
     * Explorer invoke a refresh, refresh the node on explorer refresh
     */
    @Override
    public void refresh(Object key) {
        super.refresh(key);
        // The superclass refresh runs first, then the node is flagged with setVirgin(true) before
        // populate() is called.
        setVirgin(true);
        populate();
    }
    
}
