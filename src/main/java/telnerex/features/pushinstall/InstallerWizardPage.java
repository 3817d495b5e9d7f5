package telnerex.features.pushinstall;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import telnerex.cte.component.wizard.IWizardPage;
import telnerex.msgs.TMMsg.PushInstallMode;

/**
 * A page of the push-install wizard. Its content is built into the content panel by
 * createWizardContentPage() the first time the page is shown; leaving the page writes its input
 * into the task through updateWithUserInput().
 */
public abstract class InstallerWizardPage extends JPanel implements IWizardPage {

	protected final PushInstallerWizardDialog wizardDialog;
	protected final PushInstallMode pushInstallMode;
	private final JPanel wizardContentPanel = new JPanel();
	private boolean contentCreated;

	protected InstallerWizardPage(PushInstallerWizardDialog dialog, PushInstallMode mode) {
		super(new BorderLayout());
		this.wizardDialog = dialog;
		this.pushInstallMode = mode;
		add(wizardContentPanel, BorderLayout.CENTER);
	}

	/** Builds the page's content into {@link #getWizardContentPanel()}; called once. */
	public abstract void createWizardContentPage();

	/** The panel the page's content goes in; it is shown as the page. */
	protected JPanel getWizardContentPanel() {
		return wizardContentPanel;
	}

	/** Writes the page's input into the task; nothing here. */
	protected void updateWithUserInput() {
	}

	/** Whether the page's input is valid, telling the user what is wrong; true here. */
	public boolean isUserInputValid() {
		return true;
	}

	public boolean checkValid() {
		return true;
	}

	public boolean canSkip() {
		return false;
	}

	public void activated() {
		if (!contentCreated) {
			contentCreated = true;
			createWizardContentPage();
		}
	}

	public void deactivated() {
		updateWithUserInput();
	}

	public Component getPageComponent() {
		return this;
	}
}
