/*
 * A bordered panel shows the chosen credential name in a read-only, disabled text field, with a
 * button to change it. Pressing the button opens a CredentialPanel in a property dialog, built on
 * a new UserPassword made from the bound bean. While the user presses OK on invalid input, the
 * dialog opens again. An accepted OK either copies a saved credential into the shared
 * CredentialEntity and blanks the bean's user name and passwords, or clears the entity and writes
 * the typed user name and password into the bean.
 */
package telnerex.features.filerManagement;

import telnerex.components.StringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.dialog.PDialog;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.EVGui.MMSMConfigs;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class UserPasswordPanel extends BindingPanel implements UserPassword.Fields, ActionListener
{
	
	private JSLabel userName;
	private JTextField userTextField;
	private PDialog parent;
	private IContext context;
    private CredentialEntity credEntity;
    /**
     * Set to true only after an accepted OK in actionPerformed; nothing here sets it back to
     * false.
     */
    public boolean isOkSelected = false;
    private MMSMConfigs configs;
    private JButton configBtn = null;
    private String arrayUserNameLabel;
    private String arrayPasswordLabel;
    private int vendorId;
    private String authMode;
	
	/**
     * @return Returns the configBtn.
     */
    public JButton getConfigBtn()
    {
        return configBtn;
    }

	public UserPasswordPanel(
		UserPassword bean,
		PDialog parent, 
		IContext context,
		CredentialEntity credEntity,
        MMSMConfigs configs,
        String arrayUserNameLabel,
        String arrayPasswordLabel,
        int vendorId,
        String authMode)
	{
		super(bean);
		this.parent = parent;
		this.context = context;
		this.credEntity = credEntity;
		this.configs = configs;
		this.arrayUserNameLabel = arrayUserNameLabel;
		this.arrayPasswordLabel = arrayPasswordLabel;
		this.vendorId = vendorId;
		this.authMode = authMode;
		initGUI();
	}

	public void setAuthMode(String authmode)
	{
	    this.authMode = authmode;
	}
	
	/**
	 * @param userName The text of the user name label.
	 */
	public void setUserNameLabel(String userName)
	{
		this.userName.setText(userName);
	}
	
	 
	/**
	 * Set status of the user name field to enabled/disabled
	 * @param enabled
	 */
	public void setUserNameEnabled(boolean enabled)
	{
	    this.userTextField.setEnabled(enabled);
	}

	private void initGUI()
	{
		userTextField = UIFactory.createTextField(model.getModel(USER_NAME));
		// Only a positive credential id counts as a saved credential; actionPerformed stores -1
		// when a typed user name replaces one.
		if(credEntity.getCredentialId() > 0)
	    {
		    userTextField.setText(credEntity.getCredentialName());
	    }
		setLayout(new GridBagLayout());
		setBorder(new TitledBorder(StringBank.Credentials.getI18n()));
		userTextField.setColumns(32);
		// The field is for display only: setUserNameEnabled can enable it again, but it stays
		// non-editable.
		userTextField.setEditable(false);
		userTextField.setEnabled(false);
		userName = new JSLabel(StringBank.USER_ACCOUNT_2.getI18n());
		LayoutUtils.addRowNoFillLeftAligned(this, userName, userTextField);
		// The action is given this panel as its listener, so a click runs actionPerformed.
		configBtn = new JButton(new CTEAction(StringBank.CHANGE.getI18n(),this));
		LayoutUtils.addRow(this,configBtn,false);
	}

	public UserPassword getBeanObject()
	{
		return (UserPassword)(model.getBean());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The dialog edits this new bean, so the bound bean changes only after an accepted OK.
		UserPassword userPassword = new UserPassword(getBeanObject());

		CredentialPanel crPanel =
			new CredentialPanel(
			    userPassword,
					credEntity,
					StringBank.USER_ACCOUNT_2.getI18n(),
					configs,
					arrayUserNameLabel,
					arrayPasswordLabel,
					vendorId,
					authMode);
		crPanel.setUserCredentialInfo(parent, context);
		int retval =
			PropertyDialog.showInDialog(this, crPanel, StringBank.USER_ACCOUNT_2.getI18n(), null);
		// OK with a credential that fails checkValidCredential reopens the same panel. Any other
		// result ends the loop with nothing changed.
		while (retval == PropertyDialog.OK)
		{
			if (!crPanel.checkValidCredential())
			{
				retval =
					PropertyDialog.showInDialog(this, crPanel, StringBank.USER_ACCOUNT_2.getI18n(), null);
				continue;
			}
			else
			{
				if(crPanel.isUserCRSelected())
		    	{
				    CredentialEntity selection = crPanel.getUserCR();
			        credEntity.setCredentialId(selection.getCredentialId());
			        credEntity.setCredentialName(selection.getCredentialName());
			        userTextField.setText(credEntity.getCredentialName());
	                // With a saved credential chosen, the bean's user name and both passwords
	                // become empty, so only the entity's id and name describe the account.
	                getBeanObject().setUserName("");
	                getBeanObject().setPassword("".getBytes());
	                getBeanObject().setConfirmPassword("".getBytes());
		    	}
				else
				{
		    	    credEntity.setCredentialId(-1);
					credEntity.setCredentialName("");
		            getBeanObject().setUserName(userPassword.getUserName());
		            getBeanObject().setPassword(userPassword.getPassword());
		            // The confirm password is filled from the dialog's password value, not from a
		            // separate confirm entry.
		            getBeanObject().setConfirmPassword(userPassword.getPassword());
                    crPanel.saveSnapConfigs();
				}
                // The break is needed because retval is still OK, and the loop would otherwise
                // never end.
                isOkSelected = true;
                break;
			}
		}
	}

    public void setConfigBtnText(String text)
    {
        configBtn.setText(text);
    }
    
	
}
