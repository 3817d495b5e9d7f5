package telnerex.sys;

import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;

/** What the running console shares: the CommCell it is connected to and the status bar. */
public class RuntimeContext {

	private static final RuntimeContext INSTANCE = new RuntimeContext();

	private IContext masterCSContext;
	private final StatusBar statusBar = new StatusBar();

	public static RuntimeContext instance() {
		return INSTANCE;
	}

	/** The context of the CommCell the console logged in to; made on first use. */
	public synchronized IContext getMasterCSContext() {
		if (masterCSContext == null)
			masterCSContext = new CommCellRuntimeContext();
		return masterCSContext;
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}

	/** Clears the request message of the status bar. */
	public static void resetStatusMessage() {
		INSTANCE.statusBar.setStatusMessage("");
	}

	/** Shows that a request to the CommServe is in progress. */
	public static void setRequestStatusMessage() {
		INSTANCE.statusBar.setStatusMessage(telnerex.components.StringBank.LOADING_DOTS.getI18n());
	}

	/** Sets the progress of the status bar in percent; 0 resets it. */
	public static void setProgress(int percent) {
		INSTANCE.statusBar.setProgress(percent);
	}
}
