package telnerex.features.security.activedir;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.CVGui.AddDomainReq;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.net.XMLServerObject;

/**
 * Runs a domain's dialog: fills it and shows it modally; OK with the required fields filled adds
 * the domain on the CommServe and marks the dialog OK-clicked.
 */
public class ExternalDomainPresenter {

	private final ExternalDomain domain;
	private final ExternalDomainDialog dialog;
	private final ExternalDomainViewHelper helper;

	public ExternalDomainPresenter(ExternalDomain domain, final ExternalDomainDialog dialog, final ExternalDomainViewHelper helper) {
		this.domain = domain;
		this.dialog = dialog;
		this.helper = helper;
		helper.showDomain();
		dialog.okButton.addActionListener(e -> save());
		dialog.cancelButton.addActionListener(e -> dialog.dispose());
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.setVisible(true);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			Logger.instance().println(Logger.ERROR, new Object[] {e.getCause()});
		}
	}

	/** Adds the domain on the CommServe and closes the dialog; an empty required field or a refusal keeps it open with a message. */
	void save() {
		helper.readDomain();
		String title = SecurityStringBank.Add_new_domain.getI18n();
		String empty = helper.emptyRequiredField();
		if (empty != null) {
			Utilities.showErrorMessage(dialog, SecurityStringBank.Enter_Value_For.getI18n() + empty, title);
			return;
		}
		AddDomainReq req = new AddDomainReq();
		req.setDomain(domain.toInfo());
		GenericResp resp = (GenericResp) XMLServerObject.getInstance(helper.context).sendRequestAndHandleError(req, dialog, title);
		if (resp == null)
			return;
		if (resp.getErrorCode() != 0) {
			Utilities.showErrorMessage(dialog, resp.getErrorMessage(), title);
			return;
		}
		dialog.setOkClicked(true);
		dialog.dispose();
	}
}
