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

	/** Takes the preferences saved as XML on the CommServe; null or unreadable XML keeps the defaults. */
	public static void load(String xml) {
		if (xml == null)
			return;
		try (java.beans.XMLDecoder decoder = new java.beans.XMLDecoder(
				new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)))) {
			instance = (UserPreferences) decoder.readObject();
		} catch (RuntimeException e) {
			telnerex.cte.util.Logger.instance().println(telnerex.cte.util.Logger.ERROR, new Object[] {"saved preferences unreadable", e});
		}
	}
}
