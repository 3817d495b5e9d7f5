/*
 * Handles the save-as-script action of the client property dialog. It writes a
 * SetClientPropertiesRequest into the dialog's req field and, only if the dialog's saveChanges()
 * returns true, opens a SaveAsScriptPropertiesDialog on that request.
 */
package telnerex.clientgroup;

import telnerex.msgs.App.SetClientPropertiesRequest;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.common.SaveAsScriptPropertiesDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClientPropertiesListener implements ActionListener{
	final ClientPropertyDialogXML dialog;
	SaveClientPropertiesListener(ClientPropertyDialogXML d) {
		dialog=d;
	}

	public void actionPerformed(ActionEvent event)
    {
        buildRequest();
        if(!dialog.saveChanges())
        	return;
        new SaveAsScriptPropertiesDialog(dialog.getContext(),dialog.req,ScheduleStringBank.Save_As_Script.getI18n(),dialog).setVisible(true);
    }

	/** Builds the request from the dialog into dialog.req; the dialog's OK sends it too. */
	void buildRequest()
    {

    	 ClientEntity ce=new ClientEntity();
    	 // The script's client uses getActualId, while the association entity below uses getId.
    	 ce.setClientId(dialog.clientNode.getActualId());
    	 ce.setClientName(dialog.clientNode.getClientName());
    	 ce.setHostName("");

    	 dialog.req=new SetClientPropertiesRequest();
    	 GenericEntity ge=new GenericEntity();
    	 ge.setClientId(dialog.clientNode.getId());
    	 ge.setClientName(dialog.clientInfo.getClient().getClientEntity().getClientName());
    	 // On a rename the entity carries the new name from clientInfo and the old name from the
    	 // node. The new name is then cleared on clientInfo, so the properties attached below no
    	 // longer carry it.
    	 if(dialog.isClientNameChanged)
    	 {
    		 ge.setNewName(dialog.clientInfo.getClient().getClientEntity().getNewName());
    		 ge.setClientName(dialog.clientNode.getName()); //setting the old name
    		 dialog.clientInfo.getClient().getClientEntity().setNewName(null);
    	 }
    	 if(dialog.isClientDisplayNameChanged)
    			 ge.setDisplayName(dialog.clientInfo.getClient().getClientEntity().getDisplayName());
    	 ge.set_type_(EntityType.CLIENT_ENTITY);
    	 dialog.req.getAssociation().getEntity().add(ge);
    	 dialog.req.setClientProperties(dialog.clientInfo);
    	 dialog.req.getProcessingInstructionInfo().getScript().setClient(ce);
    }
}
