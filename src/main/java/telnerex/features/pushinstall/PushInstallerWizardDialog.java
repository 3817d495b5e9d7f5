/*
 * Extends the base wizard dialog with a save-as-script button that follows the finish button, and
 * an Advanced button that opens a tabbed startup and alert dialog for the task. Button clicks are
 * queued onto the event thread and handled in installerActionPerformed. There, Finish and
 * save-as-script both walk the controller forward page by page, checking each page before the
 * last, and then either finish or hide the dialog. The base constructor runs initWizardDialog, so
 * the extra buttons exist before either constructor body runs. The component map and
 * installed-package list are only stored here for other code to set and read.
 */
package telnerex.features.pushinstall;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.Trigger;

import telnerex.components.HelpUtil;
import telnerex.components.StringBank;
import telnerex.cte.component.CVTabbedPane;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.wizard.IWizardPage;
import telnerex.dialog.PDialog;
import telnerex.dialog.WizardDialog;
import telnerex.features.FeatureStringBank;
import telnerex.msgs.CVInstallManager.PackageInformation;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.schedule.common.AlertPanel;
import telnerex.schedule.common.StartupPanel;
import telnerex.sys.image.ImageManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class PushInstallerWizardDialog extends WizardDialog {

    /**
     * Stored in buttonPressed when the save-as-script path runs, so it can be told apart from
     * Finish, which stores FINISH_BUTTON.
     */
    public static final int SAVE_AS_SCRIPT_BUTTON = 32;

    private static final String EMPTY_FILLED_MSG = FeatureStringBank.EMPTY_FILLED_MSG.getI18n();
    protected JButton saveAsScriptButton;
    /**
     * Only held and handed out by this class; the setter replaces the whole map reference rather
     * than merging into it.
     */
    private HashMap<String, List<JComponent>> orderedCompMap = new HashMap<String, List<JComponent>>();
    private Vector<PackageInformation> alreadyInstalledPackages = new Vector<PackageInformation>();

    /** Made in initWizardDialog, which the base constructor calls, so it takes no initializer here. */
    protected JButton advancedButton;
    /**
     * Null when built with the two-argument constructor, which then disables Advanced, since its
     * options belong to the task.
     */
    private CVTask task;

    protected static final Enum START_UP = AdminStringBank.StartUp;
    protected static final Enum ALERT = ScheduleStringBank.Alert;
    /**
     * Shared by the startup and alert panels of every Advanced dialog this wizard opens, so one
     * commit or flush applies to the buffered values of both panels together.
     */
    private Trigger trigger = new Trigger();

    public PushInstallerWizardDialog(CVTask task, Frame frame, String title) {
        super(frame, title, false);
        this.task = task;
    }

    public PushInstallerWizardDialog(Frame frame, String title) {
        super(frame, title, false);
        // advancedButton is already built at this point because the base constructor has run
        // initWizardDialog.
        advancedButton.setEnabled(false);
    }
    
    @Override
    protected void initWizardDialog(String title, boolean modal, int width, int height, boolean resizable) {
        super.initWizardDialog(title, modal, width, height, resizable);
        
        saveAsScriptButton = new JButton(FeatureStringBank.SAVE_AS_SCRIPT.getI18n());
        saveAsScriptButton.setIcon(ImageManager.getInstance().getIcon("saveAsScript"));
        saveAsScriptButton.addActionListener(this);
        
        advancedButton = new JButton(new CTEAction(StringBank.ADVANCED.getI18n(), this));
        
        // The base layout is cleared so that every button, the two new ones included, can be
        // re-added in this dialog's own left-to-right order.
        buttonPanel.removeAll();
        
        Utilities.addRow(buttonPanel, new JComponent[]{backButton, nextButton,  
            advancedButton, saveAsScriptButton, finishButton, cancelButton, helpButton}, false);
    }
    
    // The save-as-script button follows the finish button's state
    public void setEnableButton(int whichButton, boolean isEnable) {
        super.setEnableButton(whichButton, isEnable);
        if (whichButton == FINISH_BUTTON) {
            saveAsScriptButton.setEnabled(isEnable);
        }
    }
    
    /**
     * Unlike setEnableButton, this also consults the admin-only save-as-script setting, so
     * save-as-script is enabled only when the mask contains FINISH_BUTTON and that setting allows
     * it. For example, a mask with only the next-button bit always disables it.
     */
    public void setEnableButtons(int buttonMask) {
        super.setEnableButtons(buttonMask);
        if (((buttonMask & FINISH_BUTTON) != 0) && telnerex.components.Utilities.isAllowSaveAsScriptForAdminOnly()) {
            saveAsScriptButton.setEnabled(true);
        } else {
            saveAsScriptButton.setEnabled(false);
        }
    }

    
	public void setVisibleButton(int whichButton, boolean isVisible)
	{
            super.setVisibleButton(whichButton, isVisible);
            if (whichButton == FINISH_BUTTON) {
                saveAsScriptButton.setVisible(isVisible);
            }
	}
        
	/**
	 * Handling is deferred with invokeLater, so it runs on a later pass of the event thread rather
	 * than inside the listener call itself.
	 */
	public void actionPerformed(final ActionEvent actionEvent) {
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    installerActionPerformed(actionEvent);
                }
                
            });
	}


    private void installerActionPerformed(ActionEvent actionEvent) {
		if(actionEvent.getSource() == finishButton) {
			buttonPressed = FINISH_BUTTON;

			// Advances through every remaining page. A failed check returns at once and leaves the
			// wizard on the failing page, so finishButtonActionPerfomed is reached only after all
			// pages have been passed.
			while (wizardController.hasNext())
			{
				//Check current page, if it's not the last page
				if ((wizardController.getCurrentIndex() < (wizardController.getSteps().length - 1)) &&
					 !wizardController.getCurrentPage().checkValid())
				{
					// A page before the last that reports checkValid false stops the walk; focus
					// then goes to whichever of Next or Finish still applies.
					JOptionPane.showMessageDialog(this, EMPTY_FILLED_MSG);
					if (nextButton.isEnabled() && wizardController.hasNext())
					{
						nextButton.requestFocus();
					} else if (finishButton.isEnabled() && !wizardController.hasNext())
					{
						finishButton.requestFocus();
					}
                	return;
				}

				//check user input validation
				if ((wizardController.getCurrentIndex() < (wizardController.getSteps().length - 1)) &&
					(wizardController.getCurrentPage() instanceof InstallerWizardPage) &&
					!wizardController.getCurrentPage().canSkip()){
					InstallerWizardPage currentPage =
							(InstallerWizardPage)wizardController.getCurrentPage();
					if(!currentPage.isUserInputValid()) return;
				}


                ((PushInstallController)wizardController).nextPage(true);
				updateState();


			}

			finishButtonActionPerfomed(actionEvent);
    		
    	}
    	else if(actionEvent.getSource() == saveAsScriptButton) {
            // The walk below mirrors the Finish branch, except that focus falls back to this
            // button and the dialog is only hidden at the end rather than finished; callers read
            // buttonPressed to tell the two apart.
            buttonPressed = SAVE_AS_SCRIPT_BUTTON;

            while (wizardController.hasNext())
            {
                //Check current page, if it's not the last page
                if ((wizardController.getCurrentIndex() < (wizardController.getSteps().length - 1)) &&
                         !wizardController.getCurrentPage().checkValid())
                {
                    JOptionPane.showMessageDialog(this, EMPTY_FILLED_MSG);
                    if (nextButton.isEnabled() && wizardController.hasNext())
                    {
                        nextButton.requestFocus();
                    } else if (saveAsScriptButton.isEnabled() && !wizardController.hasNext())
                    {
                        saveAsScriptButton.requestFocus();
                    }
                    return;
                }

                //check user input validation
                if ((wizardController.getCurrentIndex() < (wizardController.getSteps().length - 1)) &&
                    (wizardController.getCurrentPage() instanceof InstallerWizardPage) &&
                    !wizardController.getCurrentPage().canSkip()){
                    InstallerWizardPage currentPage =
                            (InstallerWizardPage)wizardController.getCurrentPage();
                    if(!currentPage.isUserInputValid()) return;
                }


                ((PushInstallController)wizardController).nextPage(true);
                updateState();


            }

            // The last page never goes through the loop's checks. Here it is deactivated only when
            // its input is valid, and the cast requires it to be an InstallerWizardPage.
            if (wizardController.getCurrentIndex() == (wizardController.getSteps().length - 1)) {
                IWizardPage currentPage = wizardController.getCurrentPage();
                if (((InstallerWizardPage)wizardController.getCurrentPage()).isUserInputValid()) {
                    currentPage.deactivated();
                }
            }
            this.setVisible(false);

               		
	    }
                
        else if(actionEvent.getActionCommand() == StringBank.ADVANCED.getI18n()) {


            // Reads and writes task, so this branch needs a non-null task.
            StartupPanel startupPanel = new StartupPanel(task, this.trigger, false);
            AlertPanel alertPanel = new AlertPanel(task, this.trigger, 20);

            PDialog dialog = new PDialog(task.getContext(), this){

                public void okButtonActionPerformed(ActionEvent e) {
                    // Pending bound edits are committed first, then the startup panel's own edit,
                    // then the shared trigger, so the buffered values of both panels are written
                    // back before the dialog closes.
                    Bindings.commitImmediately();
                    startupPanel.commitEdit();
                    trigger.triggerCommit();
                    super.okButtonActionPerformed(e);
                }

                public void cancelButtonActionPerformed(ActionEvent e) {
                    // Flushing the trigger discards the buffered changes in both panels;
                    // resetValue then restores the startup panel's fields.
                    if(trigger != null)
                        trigger.triggerFlush();
                    startupPanel.resetValue();
                    super.cancelButtonActionPerformed(e);
                } 
                
                public List<String> getHelpIds() {
                    return HelpUtil.getHelpIds(getContext(),
                                               getTabbedPane().getEnumValueForSelectedTab(),
                                               task.getEntity(),
                                               task.getJob().getSubTask().getOperationType());
                }

            };

            CVTabbedPane tabbedPane = dialog.getTabbedPane();

            // Startup panels taller than 500 pixels are wrapped in a scroll pane, so the dialog
            // does not grow past that height.
            if(startupPanel.getPreferredSize().height > 500){
                JScrollPane scrollPane = new JScrollPane(startupPanel);
                scrollPane.setPreferredSize(new Dimension(600, startupPanel.getPreferredSize().width + 30));
                tabbedPane.addTab(START_UP, scrollPane);
            } else
                tabbedPane.addTab(START_UP, startupPanel);
            tabbedPane.add(ALERT, alertPanel);

            // A fixed help app-type id is passed only when the task's entity exists and has a
            // positive application id; otherwise -1 is used.
            dialog.setAppTypeIdForHelp(task.getEntity() != null && task.getEntity().getApplicationId() > 0 ? 511111 : -1);
            dialog.setTitle(StringBank.ADVANCED_OPTIONS2.getI18n());
            dialog.getContentPane().add(tabbedPane);
            dialog.pack();
            dialog.setVisible(true);
        } else
            super.actionPerformed(actionEvent);
    	
    }

    /**
     * Calls deactivated on the current page, when there is one, before the base finish handling
     * runs.
     */
    public void finishButtonActionPerfomed(ActionEvent actionEvent) {
        if(getCurrentPage() != null)
            getCurrentPage().deactivated();
        
        super.finishButtonActionPerfomed(actionEvent);
    }

    public void setFinishButtonIcon(TaskType type) {
        if(type == TaskType.IMMEDIATE);
        if(type == TaskType.SCHEDULE);
    }
    
	public void setOrderedCompMap(HashMap<String, java.util.List<JComponent>> orderedCompMap)
	{
		this.orderedCompMap = orderedCompMap;
	}

	/**
	 * Retrieves the ordered map of components for the wizard dialog.
	 */
	public HashMap<String, java.util.List<JComponent>> getOrderedCompMap()
	{
		return this.orderedCompMap;
	}

    public void setAlreadyInstalledPackages(Vector<PackageInformation> alreadyInstalledPackages)
    {
            this.alreadyInstalledPackages = alreadyInstalledPackages;
    }

    public Vector<PackageInformation> getAlreadyInstalledPackages()
    {
            return this.alreadyInstalledPackages;
    }

}
