package telnerex.features;

import java.util.function.BiConsumer;

import telnerex.cte.component.dock.Feature;

/** Shows features in the console's feature area, through the shower that the main window installs. */
public class FeatureFactory {

	private static final FeatureFactory FACTORY = new FeatureFactory();

	private volatile BiConsumer<Feature, Boolean> shower;

	public static FeatureFactory getFactory() {
		return FACTORY;
	}

	/** Installs what adds a feature to the feature area (the flag: select it). */
	public void setFeatureShower(BiConsumer<Feature, Boolean> shower) {
		this.shower = shower;
	}

	/** Shows {@code feature}, selected when {@code select} is true; does nothing until a shower is installed. */
	public void showFeature(Feature feature, boolean select) {
		BiConsumer<Feature, Boolean> s = shower;
		if (s != null)
			s.accept(feature, select);
	}
}
