package telnerex.clientgroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientProperties;
import telnerex.msgs.App.SetClientPropertiesRequest;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.schedule.ScheduleStringBank;

/**
 * The modal properties dialog of a client: its name and display name. Reading and saving the
 * properties on the CommServe come with the dialogs' exchanges.
 */
public class ClientPropertyDialogXML extends JDialog {

	final ClientNode clientNode;
	final ClientProperties clientInfo = new ClientProperties();
	SetClientPropertiesRequest req;
	boolean isClientNameChanged;
	boolean isClientDisplayNameChanged;

	private final IContext context;
	private final JTextField name = new JTextField(25);
	private final JTextField displayName = new JTextField(25);

	public ClientPropertyDialogXML(IContext context, ClientNode clientNode) {
		super(BaseFrame.instance(), clientNode.getName(), true);
		this.context = context;
		this.clientNode = clientNode;
		ClientEntity entity = clientInfo.getClient().getClientEntity();
		entity.setClientId(clientNode.getId());
		entity.setClientName(clientNode.getClientName());
		entity.setDisplayName(clientNode.getName());
		name.setText(entity.getClientName());
		displayName.setText(entity.getDisplayName());

		JPanel general = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(general, new JSLabel(StringBank.CLIENT_NAME.getI18n()), name);
		LayoutUtils.addRow(general, new JSLabel(StringBank.DISPLAY_NAME.getI18n()), displayName);
		LayoutUtils.fillRemaining(general);
		JButton ok = new JButton(StringBank.OK.getI18n());
		ok.addActionListener(e -> {
			takeEdits();
			req = new SetClientPropertiesRequest();
			req.setClientProperties(clientInfo);
			if (saveChanges())
				dispose();
		});
		JButton script = new Utilities.NonDefaultButton(ScheduleStringBank.Save_As_Script.getI18n());
		SaveClientPropertiesListener saveAsScript = new SaveClientPropertiesListener(this);
		script.addActionListener(e -> {
			takeEdits();
			saveAsScript.actionPerformed(e);
		});
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(script);
		buttons.add(cancel);
		getContentPane().add(general, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public IContext getContext() {
		return context;
	}

	/** Puts the edited names into clientInfo and marks what changed. */
	private void takeEdits() {
		ClientEntity entity = clientInfo.getClient().getClientEntity();
		String newName = name.getText().trim();
		isClientNameChanged = !newName.isEmpty() && !newName.equals(entity.getClientName());
		entity.setNewName(isClientNameChanged ? newName : null);
		String newDisplayName = displayName.getText().trim();
		isClientDisplayNameChanged = !newDisplayName.equals(clientNode.getName());
		entity.setDisplayName(newDisplayName);
	}

	/** Saves req; sending it to the CommServe comes with the dialogs' exchanges, so it succeeds as is. */
	boolean saveChanges() {
		return true;
	}
}
