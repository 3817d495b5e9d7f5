package telnerex.features.pushinstall;

import java.util.List;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.wizard.IWizardPage;
import telnerex.cte.component.wizard.WizardController;
import telnerex.features.FeatureStringBank;
import telnerex.msgs.CVInstallManager.ClientsComposition;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.CreateTaskResp;
import telnerex.net.XMLServerObject;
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
	public boolean validateCurrentPage() {
		IWizardPage page = getCurrentPage();
		if (!page.checkValid()) {
			Utilities.showErrorMessage(page.getPageComponent(), FeatureStringBank.EMPTY_FILLED_MSG.getI18n());
			return false;
		}
		if (page instanceof InstallerWizardPage && !page.canSkip())
			return ((InstallerWizardPage) page).isUserInputValid();
		return true;
	}

	/** The request that runs the task's job on the CommServe; Save As Script writes it too. */
	public CreateTaskReq getRequest() {
		CreateTaskReq req = new CreateTaskReq();
		req.setJob(task.getJob());
		return req;
	}

	/** Sends the task to the CommServe, which starts the install job, and tells the user its id. */
	@Override
	public boolean finish() {
		CreateTaskResp resp = (CreateTaskResp) XMLServerObject.getInstance(task.getContext())
				.sendRequestAndHandleError(getRequest(), null, FeatureStringBank.Install_Software.getI18n());
		if (resp == null)
			return false;
		ClientsComposition target = task.getJob().getOptions().getAdminOpts().getClientInstallOption().getInstallerOption().getClientComposition().get(0);
		telnerex.components.Utilities.showInfoMessage(String.format(FeatureStringBank.Install_Job_Started.getI18n(),
				resp.getJobId(), target.getClientInfo().getClient().getClientEntity().getHostName()), FeatureStringBank.Install_Software.getI18n());
		return true;
	}
}
