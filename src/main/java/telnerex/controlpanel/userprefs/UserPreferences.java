package telnerex.controlpanel.userprefs;

import telnerex.cte.component.ControlPanel;

/** The user's console preferences: a bean, saved whole as XML on the CommServe. */
public class UserPreferences {

	private static UserPreferences instance = new UserPreferences();

	private boolean showStartPageOnLogin = true;
	private String summaryControlPanelView = ControlPanel.VIEW_DETAILS;
	private LastSavedFeatures lastSavedFeatures = new LastSavedFeatures();

	public static UserPreferences instance() {
		return instance;
	}

	public boolean isShowStartPageOnLogin() {
		return showStartPageOnLogin;
	}

	public void setShowStartPageOnLogin(boolean showStartPageOnLogin) {
		this.showStartPageOnLogin = showStartPageOnLogin;
	}

	/** The view (one of ControlPanel.VIEW_*) in which summaries are shown. */
	public String getSummaryControlPanelView() {
		return summaryControlPanelView;
	}

	public void setSummaryControlPanelView(String summaryControlPanelView) {
		this.summaryControlPanelView = summaryControlPanelView;
	}

	public LastSavedFeatures getLastSavedFeatures() {
		return lastSavedFeatures;
	}

	public void setLastSavedFeatures(LastSavedFeatures lastSavedFeatures) {
		this.lastSavedFeatures = lastSavedFeatures;
	}
}
