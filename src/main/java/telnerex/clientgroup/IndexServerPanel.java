/*
 * Builds the general tab for an index server client. The tab shows a row of labels for the
 * server's member clients, then an embedded cloud node panel filled from the same
 * IndexServerProperties. hasChanged compares the server's original node meta infos with the
 * non-empty values now in the cloud panel.
 */
package telnerex.clientgroup;

import telnerex.client.ClientNode;
import telnerex.components.ComponentsStringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.IndexServers.CloudNodeDialog;
import telnerex.jobmanager.EntityLabel;
import telnerex.msgs.App.CloudNodeInfo;
import telnerex.msgs.App.IndexServerProperties;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.GridBagLayout;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This panel class gives the general tab UI and handling of client properties for index server client Node
 */
public class IndexServerPanel extends JPanel
{
	private IndexServerProperties indexServersProperties;
	private IContext context;
	private ClientNode clientNode;
	private CloudNodeDialog.CloudNodePanel cloudNodePanel;

	public IndexServerPanel(IContext context, ClientNode clientNode, IndexServerProperties indexServersProperties)
	{
		this.indexServersProperties =indexServersProperties;
		this.context=context;
		this.clientNode=clientNode;
		initGui();	
	}

	private void initGui()
	{
		this.setLayout(new GridBagLayout());
		JSLabel lblIndexSName=new JSLabel(ComponentsStringBank.Index_Server_Name.getI18n());
		// Slot 0 holds the caption and slots 1..n hold the n member clients, shifted by one. With
		// two clients the array has three entries.
		JComponent[] component=new JComponent[indexServersProperties.getIndexServerClients().size()+1];		
		
		component[0]=lblIndexSName;
		JPanel clients = new JPanel(new GridBagLayout());
		for(int i=1;i<indexServersProperties.getIndexServerClients().size()+1; i++)
		{
			component[i]=new  EntityLabel(context, true, EntityType.CLIENT_ENTITY, null, getNewEntity(indexServersProperties.getIndexServerClients().get(i-1)));
			((EntityLabel)component[i]).setText(indexServersProperties.getIndexServerClients().get(i-1).getClientName());
		}
		LayoutUtils.addRow(clients, component,0,false,0);	
		LayoutUtils.addRow(this,new JComponent[]{clients,new JPanel()},25,true);
		// The cloud panel is tied to the client shown in this tab, with status and meta infos
		// taken from the properties.
		ClientEntity clientEntity=new ClientEntity();
		clientEntity.setClientId(clientNode.getId());
		clientEntity.setClientName(clientNode.getName());
		
		CloudNodeInfo cloudNodeInfo=new CloudNodeInfo();
		cloudNodeInfo.setNodeClientEntity(clientEntity);
		cloudNodeInfo.setStatus(indexServersProperties.getStatus());
		cloudNodeInfo.setNodeMetaInfos(indexServersProperties.getNodeMetaInfos());
		
		cloudNodePanel = new CloudNodeDialog.CloudNodePanel(context, cloudNodeInfo, indexServersProperties.getCloudServerType());
		LayoutUtils.addRow(this,new JComponent[]{cloudNodePanel,new JPanel()},0,true);
		LayoutUtils.fillRemaining(this);
	}
	/**
	 * Builds a client entity for an EntityLabel and adds the group id and name when the client
	 * belongs to the localized Solr servers group.
	 */
	private GenericEntity getNewEntity(ClientEntity clientEntity) {
		GenericEntity entity=new GenericEntity();
		
		entity.set_type_(EntityType.CLIENT_ENTITY);
	   	// The group is searched under the client node's grandparent, in the child with the
	   	// localized client computer groups name. If the client is unknown, that child is missing
	   	// or empty, or no group name matches, only client id and name are set.
	   	ClientNode parentClientNode =  ClientsNode.instance(context).getChildOfId(clientEntity.getClientId());
    	if(parentClientNode!=null)
    	{
	    	CommNetTreeNode parentNode =  parentClientNode.getParentNode().getParentNode().getChildOfName(ClientgroupStringBank.Client_Computer_Groups.getI18n()); 
	    	if(parentNode!=null && parentNode.getChildCount()>0)	    	
	    	{
	    		// Every child is cast to GroupNode, so a child of another type throws
	    		// ClassCastException. findAny returns one match if several groups share the name.
	    		GroupNode clientGroupNode = (GroupNode) parentNode.getChildrens()
	    			       .stream()
	    			       .filter(groupNode-> ((GroupNode)groupNode).getGroupObject().getName()
	    			       .equals(RestoreStringBank.Solr_Servers.getI18n())).findAny().orElse(null);

	    		if(clientGroupNode!=null)
	    		{
	    			entity.setClientGroupId(clientGroupNode.getGroupObject().getId());
	    			entity.setClientGroupName(clientGroupNode.getGroupObject().getName());
	    		}
    		}
    	}
		entity.setClientId(clientEntity.getClientId());
		entity.setClientName(clientEntity.getClientName());
		
		return entity;
		
		
	}

	public boolean hasChanged()
	{
		return isCloudPropListChanged(indexServersProperties.getNodeMetaInfos(), getCloudPropList());
		
	}
	
    /**
     * Changed if the sizes differ or any old name-value pair has no equal pair in the new list.
     * Example: old [a=1, b=2] against new [a=1, b=3] is changed because b=2 has no match. Only
     * presence is checked, so order does not matter.
     */
    private boolean isCloudPropListChanged(List<NameValueMap> oldProp,  List<NameValueMap> newProp)
    {        
        if(oldProp.size() != newProp.size())          
        	            return true;
        for(NameValueMap prop : oldProp)
        {
        	if(!newProp.stream().anyMatch((p)->p.getName().equals(prop.getName()) && p.getValue().equals(prop.getValue())))
            	return true;
        }
        return false;  
    }

    public List<NameValueMap> getCloudPropList()
    {
    	// Null or empty values are dropped, so clearing a field shrinks the list and counts as a
    	// change.
    	return cloudNodePanel.getCloudPropList().stream().filter(n -> n.getValue() != null && !n.getValue().isEmpty()).collect(Collectors.toList());	
    }
}
