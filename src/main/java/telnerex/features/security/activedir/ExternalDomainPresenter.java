package telnerex.features.security.activedir;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import telnerex.cte.util.Logger;

/**
 * Runs a domain's dialog: fills it, shows it modally and, on OK, takes the values into the domain
 * and marks the dialog OK-clicked. Saving the domain on the CommServe comes with the dialogs' exchanges.
 */
public class ExternalDomainPresenter {

	public ExternalDomainPresenter(ExternalDomain domain, final ExternalDomainDialog dialog, final ExternalDomainViewHelper helper) {
		helper.showDomain();
		dialog.okButton.addActionListener(e -> {
			helper.readDomain();
			dialog.setOkClicked(true);
			dialog.dispose();
		});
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
}
