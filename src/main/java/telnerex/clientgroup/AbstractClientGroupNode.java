/*
 * Lists the clients of a group as tree children; subclasses supply the clients by implementing the
 * two populateClients methods. loadChildren fetches only when the node is empty. Loading is either
 * synchronous, through populateClientsNode(boolean), or asynchronous, through a
 * ProgressIndicatorDialog built in populateClientsNode(boolean, IRequest). The asynchronous load
 * ends in refreshAfterLoading, which sorts the children, releases the lock and updates the status
 * bar. refresh(Object) chooses between the two modes. The shared clientList carries clients from
 * the dialog's request step to its update step, and the isLoading flag spans the whole load.
 */
package telnerex.clientgroup;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.IRequest;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.ida.db2dpf.Db2DpfTreeNode;
import telnerex.ida.oraclerac.RACTreeNode;
import telnerex.ida.sap.SAPHANATreeNode;
import telnerex.net.GUIMessage;
import telnerex.smartfolder.SmartFolderNode;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

public abstract class AbstractClientGroupNode extends CommNetTreeRootNode
{
	/**
	 * Buffer shared by the async loader. request() clears it before calling populateClients,
	 * update() turns each entry into a tree node, and both update() and cancelRequest() clear it
	 * afterwards.
	 */
	public List<IClient> clientList = new ArrayList<IClient>();
    /**
     * Read once per node at construction. It adds the Client ID column and is copied into every
     * Client passed to createClientNode.
     */
    private boolean isClientIdEnabledFromClientComputers = Utilities.isClientIdEnabledFromClientComputers();
	/**
	 * One-shot callback set through setIRefresher. The async loader runs it after loading finishes
	 * and then clears it.
	 */
	private Irefresher iRefresher;
	
    public AbstractClientGroupNode(IContext context, String name)
    {
        super(context, name, true);
        columnNames.addElement(StringBank.CLIENT_NAME.getI18n());
        columnNames.addElement(ClientgroupStringBank.OS_Version.getI18n());
        columnNames.addElement(ClientgroupStringBank.Platform.getI18n());
        columnNames.addElement(ClientgroupStringBank.Product_Version.getI18n());
        columnNames.addElement(StringBank.CLIENT_UPDATE_STATUS.getI18n());
        columnNames.addElement(StringBank.DESCRIPTION_1.getI18n());
        // With the flag on the table has eight columns and host name moves from index 6 to index
        // 7; with it off there are seven.
        if (isClientIdEnabledFromClientComputers)
        	columnNames.addElement(StringBank.CLIENT_ID.getI18n());
        columnNames.addElement(StringBank.HOST_NAME_1.getI18n());
    }

    /**
     * Populates the child nodes of this Client Group Node.
     */
    public void loadChildren()
    {
        boolean asRequest = isAsynchronizedRequestEnabled();

        // In the async branch isLoading stays true after loadFromServer returns, because the load
        // finishes later and refreshAfterLoading clears the flag. The synchronous branch clears it
        // right after loading.
        if (asRequest)
        {
            notifyAllExplorers(-7);
            isLoading = true;
            if (getChildCount() == 0)
            {
                loadFromServer();
                // if async is true then the release of lock happens in refresh
                // after loading clients
            }
            else
            {
                releaseLock();
                notifyAllExplorers(-1);
                RuntimeContext.resetStatusMessage();
                RuntimeContext.setProgress(0);
                isLoading = false;
                notifyAllExplorers(-7);
            }
        }
        else
        {
            notifyAllExplorers(-7);
            isLoading = true;
            if (getChildCount() == 0)
            {
                loadFromServer();
            }
            else
            {
                releaseLock();
                notifyAllExplorers(-1);
                RuntimeContext.resetStatusMessage();
                RuntimeContext.setProgress(0);
            }
            isLoading = false;
            notifyAllExplorers(-7);
        }
    }

    /**
     * fetch clients info from server.
     */

    public void loadFromServer()
    {
        if (isAsynchronizedRequestEnabled())
        {
            // The async flag is cleared before loading, so each async load uses it up and later
            // loads run synchronously until refresh sets it again.
            setIsAsynchronizedRequest(false);
            Object[]msg = {"Group Node - load from server"};
            Logger.instance().println(msg);
            BaseFrame.instance().setFullBusyCursor();
            RuntimeContext.setRequestStatusMessage();
            // The progress-dialog path is started on the event dispatch thread, either directly or
            // queued with invokeLater.
            if (SwingUtilities.isEventDispatchThread())
            {
                populateClientsNode(true, null);
            }
            else
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        populateClientsNode(true, null);
                    }
                });
            }
            // When the call was queued, this resets the cursor before loading has run.
            // refreshAfterLoading resets it again when the async load ends.
            BaseFrame.instance().resetFullBusyCursor();
        }
        else
        {
            Object[]msg = {"Group Node - load from server"};
            Logger.instance().println(msg);
            BaseFrame.instance().setFullBusyCursor();
            RuntimeContext.setRequestStatusMessage();
            // The synchronous path blocks the calling thread until populateClients and the sorting
            // are done.
            populateClientsNode(true);
            BaseFrame.instance().resetFullBusyCursor();
        }
    }

    public void repopulate()
    {
        // An async mode that is already on is kept, because refresh(null) forces async. Otherwise
        // FALSE is passed so the reload runs synchronously.
        if (isAsynchronizedRequestEnabled())
            refresh(null);
        else
            refresh(new Boolean(false));
    }

    /**
     * Subclasses add the client children here. populateClientsNode empties the node before the
     * call and sorts it after.
     */
    protected abstract void populateClients(boolean removeFromCtx);

    public void populateClientsNode(boolean removeFromCtx)
    {
        // Old children are removed and explorers notified before repopulating, so stale client
        // nodes are not mixed with new ones.
        removeAll();
        notifyAllExplorers(-1);
        populateClients(removeFromCtx);    // method implemented by subclasses
        Logger.instance().println(Logger.ERROR,new Object[]{"***Sort ClientNodes***"});
        sortChildren();
        Logger.instance().println(Logger.ERROR,new Object[]{"***ClientNodes Sorted***"});
        releaseLock();
        notifyAllExplorers(-1);
        RuntimeContext.resetStatusMessage();
        RuntimeContext.setProgress(0);

        // Example: 12 child nodes set the status bar to "12 " followed by the localized objects
        // label. With no children the message is left as reset.
        int count = getChildCount();

        if (count > 0)
        {
            StatusBar sb = RuntimeContext.instance().getStatusBar();

            if (sb != null)
            {
                sb.setStatusMessage(count + " " + StringBank.OBJECTS_1.getI18n());
            }
        }

        // Special users get an info dialog when the group ends up empty.
        if (GUIMessage.isSpecialUser())
        {
            if (count == 0)
            {
                Utilities.showInfoMessage(ClientgroupStringBank.treenode_ClientsNode_key108.getI18n(), ClientgroupStringBank.No_Operation_Allowed.getI18n());
            }
        }
    }

    /**
     * Prepare Client Nodes from IClient objects
     *
     */
    protected synchronized void setClientListImpl(final IClient[] clients)
    {
        // An empty array returns at once; null entries inside it are skipped one by one.
        if (clients.length == 0)
            return;

        Runnable r = new Runnable()
        {

            public void run()
            {
                ClientsNode.instance(getContext());
                Logger.instance().println(Logger.ERROR,new Object[]{"***Prepare ClientNodes***"});
                for (IClient client : clients)
                {
                    if (client == null)
                        continue;
                    createClientNode(client);
                }
                Logger.instance().println(Logger.ERROR,new Object[]{"***ClientNodes Prepared***"});
            }
        };
        // The Runnable runs on the calling thread inside this synchronized method, so all nodes
        // are added before the method returns.
        r.run();
    }

    public void createClientNode(IClient client)
    {
        ((Client)client).setIsClientIdEnabledFromClientComputers(isClientIdEnabledFromClientComputers);
        ClientNode cnode = ClientsUtil.getClientNodeEx(getContext(), (Client)client);

        addClientNode(client, cnode);
    }

    public void addClientNode(IClient client, ClientNode clientNode)
    {
    	// The checks run SAP HANA, then RAC, then DPF, so a client marked for several types gets
    	// only the first matching wrapper. Wrapped client nodes get this group set as parent
    	// explicitly, because the wrapper, not the client node, is the direct child.
    	if(client instanceof Client && ((Client)client).isPseudoSAPHANA())
    	{
    		this.add(new SAPHANATreeNode(clientNode));
    		clientNode.setParent(this);
    	}
        else if (client.isClientMarkedPsuedoRac())
        {
            this.add(new RACTreeNode(clientNode));
            clientNode.setParent(this);
        }
        else if (client.isClientMarkedPsuedoDPF())
        {
            this.add(new Db2DpfTreeNode(clientNode));
            clientNode.setParent(this);
        }
        else
        {
            this.add(clientNode);
        }
    }

    @Override
    public String getDefaultString()
    {
        return Utilities.EXPLORE;
    }

    public void exploreAction()
    {
        notifyAllExplorers(-4);
    }

    /**
     * A Boolean argument sets the async flag only while isAsynchronizedRequest() is false, so
     * Boolean.FALSE cannot switch an active async mode off. Any non-Boolean argument, including
     * null, forces async.
     */
    public synchronized void refresh(Object obj)
    {
        if (obj instanceof Boolean)
        {
            if (isAsynchronizedRequest() == false)
            {
                boolean asRequestProp = ((Boolean)obj).booleanValue();

                setIsAsynchronizedRequest(asRequestProp);
            }
        }
        else
        {
            setIsAsynchronizedRequest(true);
        }

        // The summary is emptied before being dropped, so any holder of the old reference also
        // sees no rows.
        if (xSummary != null)
        {
            xSummary.setColumnValues(null);
            xSummary.setXmlObject(null);
            xSummary.setRowCount(0);
        }

        xSummary = null;
        // Synchronous mode loads on the calling thread and returns here.
        if(!isAsynchronizedRequestEnabled())
        {
        	loadFromServer();
        	return;

        }

        // For async calls made on the event dispatch thread, loadFromServer runs on a new thread,
        // which then queues the progress dialog back onto the event dispatch thread. Off that
        // thread it is called directly.
        if (SwingUtilities.isEventDispatchThread())
        {
            Thread th = new Thread()
                {
                    public void run()
                    {
                        loadFromServer();
                    }
                };
            th.start();
        }
        else
        {
            loadFromServer();
        }
    }

    public void gumRefresh()
    {
        // This runs on the event dispatch thread. false is boxed to Boolean.FALSE, so the reload
        // is synchronous unless async mode is already on.
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    refresh(false);
                }
            });
    }

    protected void selfRemove()
    {
        TreeNode parentNode = this.getParent();

        // Only these two parent types are reloaded, and a smart folder also reloads the group list
        // node. Any other parent is left untouched.
        if (parentNode instanceof CommNetTreeRootNode)
        {
            ((CommNetTreeRootNode)parentNode).reloadChildren();
        }
        else if (parentNode instanceof SmartFolderNode)
        {
            ((SmartFolderNode)parentNode).reloadChildren();
            ClientGroupsNode.instance(getContext(), true).reloadChildren();
        }
    }
    
	/**
	 * Async counterpart of populateClients. It receives the progress dialog as the request, and
	 * update() turns whatever clientList holds afterwards into nodes.
	 */
	protected abstract void populateClients(boolean removeFromCtx, IRequest req);   

    /**
     * Final step of an async load, called from update() and cancelRequest(). It repeats the sort,
     * lock release and status-bar work of populateClientsNode, then clears isLoading.
     */
    public void refreshAfterLoading()
    {
        Logger.instance().println(Logger.ERROR,new Object[]{"***Sort ClientNodes***"});
        sortChildren();
        Logger.instance().println(Logger.ERROR,new Object[]{"***ClientNodes Sorted***"});
        releaseLock();
        notifyAllExplorers(-1);
        BaseFrame.instance().resetFullBusyCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.setProgress(0);

        int count = getChildCount();

        if (count > 0)
        {
            StatusBar sb = RuntimeContext.instance().getStatusBar();

            if (sb != null)
            {
                sb.setStatusMessage(count + " " + StringBank.OBJECTS_1.getI18n());
            }
        }

        if (GUIMessage.isSpecialUser())
        {
            if (count == 0)
            {
                Utilities.showInfoMessage(ClientgroupStringBank.treenode_ClientsNode_key108.getI18n(), ClientgroupStringBank.No_Operation_Allowed.getI18n());
            }
        }
        isLoading = false;
        notifyAllExplorers(-7);
     
    }

	/**
	 * The dialog's hooks run the load. preRequest empties the node, request clears the client
	 * cache and clientList and calls populateClients, and update or cancelRequest build the nodes
	 * and finish through refreshAfterLoading.
	 */
	public void populateClientsNode(final boolean filterClients,final IRequest iRequest)
	{
		
	new ProgressIndicatorDialog(this.getContext())
    {

    	protected String getKey()
    	{
    		return "clientComputers";
    	}
    	protected String getMessage()
    	{
    		return "Loading Client Computers ...";
    	}
    	
		protected void preRequest()
		{
			AbstractClientGroupNode.this.removeAll();
			notifyAllExplorers(-1);
			showMessage(true);
		}
	    protected Object request()
	    {
	    	isLoading=true;
	    	DataService.getInstance(this.getContext()).getDataService().clearClientCache();
	    	clientList.clear();
	    	populateClients(filterClients, this);
	        return new Boolean(true);
	    }
	    
	    protected void update(Object obj)
	    {
	    	releaseLock();
	        // A non-Boolean result or an empty clientList adds no nodes and calls
	        // showMessage(false) instead.
	        if (obj instanceof Boolean)
	        {
	            if (clientList==null ||clientList.size()==0)
	            {

	                showMessage(false);
	            }
	            else
	            {
	                for (IClient client : clientList)
	                {
	                	createClientNode(client);
	                }
	            }
	        }
	        else
	        {
	        	showMessage(false);	        		
	        }

			// Clearing after the nodes are created leaves clientList empty between loads.
			clientList.clear();
	        refreshAfterLoading();

			// run the pending refresher once, then drop it
	        if(iRefresher!=null)
	        	SwingUtilities.invokeLater(()->{
	        		iRefresher.refresh();
	        		iRefresher=null;
	        	});
	    }

        public void releaseResource()
        {
            releaseLock();
        }
        // Cancelling takes the same cleanup path as a finished load and also sets isVirgin to
        // true.
        protected void cancelRequest()
        {
        	releaseLock();
        	showMessage(false);	        		
        	clientList.clear();
        	refreshAfterLoading();
        	isVirgin=true;
        }
 
    };
	}

	/**
	 * Replaces any pending refresher; only the next completed async load runs it.
	 */
	public void setIRefresher(Irefresher iRefresher)
	{
		this.iRefresher=iRefresher;	
	}	

	/**
	 * Callback type for setIRefresher. Its refresh() is run on the event dispatch thread after an
	 * async load.
	 */
	public interface Irefresher{
		public void refresh();
	}
}
