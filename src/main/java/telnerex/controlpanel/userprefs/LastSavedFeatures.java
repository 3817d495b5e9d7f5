package telnerex.controlpanel.userprefs;

import telnerex.cte.component.dock.Context;

/** The part of the user preferences that restores the console's features: the saved table layouts. */
public class LastSavedFeatures {

	private Context tableLayoutContext;

	/** The saved table layouts by key, or null when none were saved. */
	public Context getTableLayoutContext() {
		return tableLayoutContext;
	}

	public void setTableLayoutContext(Context tableLayoutContext) {
		this.tableLayoutContext = tableLayoutContext;
	}
}
