package telnerex.features.pushinstall;

import java.util.List;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.wizard.IWizardPage;
import telnerex.cte.component.wizard.WizardController;
import telnerex.features.FeatureStringBank;
import telnerex.schedule.CVTask;

/** Walks the push-install wizard's pages over one install task, which the pages edit in place. */
public class PushInstallController extends WizardController {

	private final CVTask task;

	public PushInstallController(CVTask task, List<? extends IWizardPage> pages) {
		super(pages);
		this.task = task;
	}

	public CVTask getTask() {
		return task;
	}

	/**
	 * A page must have its required fields (else the user is told so) and, unless it can be skipped,
	 * valid input as the installer page judges it.
	 */
	@Override
	protected boolean validateCurrentPage() {
		IWizardPage page = getCurrentPage();
		if (!page.checkValid()) {
			Utilities.showErrorMessage(page.getPageComponent(), FeatureStringBank.EMPTY_FILLED_MSG.getI18n());
			return false;
		}
		if (page instanceof InstallerWizardPage && !page.canSkip())
			return ((InstallerWizardPage) page).isUserInputValid();
		return true;
	}
}
