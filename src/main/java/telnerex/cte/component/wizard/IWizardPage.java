package telnerex.cte.component.wizard;

import java.awt.Component;

/** A page of a wizard: shown when activated, left when deactivated. */
public interface IWizardPage {

	/** A silent check that the required input is there; the wizard tells the user when it fails. */
	boolean checkValid();

	/** Whether the wizard passes over this page without showing it. */
	boolean canSkip();

	/** Called each time the page is shown; builds its content the first time. */
	void activated();

	/** Called when the wizard leaves the page; commits the page's input. */
	void deactivated();

	/** The component the wizard shows for this page. */
	Component getPageComponent();
}
