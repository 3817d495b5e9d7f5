package telnerex.cte.component.dock;

import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;

/** A dockable part of the console's feature area (a tab), with the calls the dock makes on it. */
public interface Feature {

	/** The kinds of features. */
	enum FeatureType {
		START_PAGE
	}

	FeatureType getFeatureType();

	String getTitle();

	Icon getIcon();

	/** Shows this feature in the feature area. */
	void openFeature();

	/** Called when the feature is shown. */
	void featureActivated();

	/** Called when the feature is closed. */
	void featureClosed();

	/** Fetches the feature's data. */
	void load();

	/** Called when the user asks for a refresh. */
	void refresh();

	/** The feature's actions by group name, or null for none. */
	Map<String, Action[]> getActionGroups();

	IContext getContext();
}
