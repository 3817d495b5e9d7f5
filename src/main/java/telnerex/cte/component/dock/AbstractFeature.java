package telnerex.cte.component.dock;

import javax.swing.Icon;
import javax.swing.JPanel;

/** Base of the features: a panel with a type, a title and an icon. */
public abstract class AbstractFeature extends JPanel implements Feature {

	private final FeatureType featureType;
	private final String title;
	private final Icon icon;

	protected AbstractFeature(FeatureType featureType, String title, Icon icon) {
		this.featureType = featureType;
		this.title = title;
		this.icon = icon;
	}

	public FeatureType getFeatureType() {
		return featureType;
	}

	public String getTitle() {
		return title;
	}

	public Icon getIcon() {
		return icon;
	}

	/** Does nothing; features that hold resources release them here. */
	public void featureClosed() {
	}

	/** Repaints the feature; features that show data reload it here too. */
	public void refresh() {
		revalidate();
		repaint();
	}
}
