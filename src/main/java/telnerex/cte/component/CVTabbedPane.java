package telnerex.cte.component;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;

import telnerex.cte.I18nAware;

/** A tabbed pane whose tabs are keyed by string-bank constants; each tab's title is its constant's text. */
public class CVTabbedPane extends JTabbedPane {

	private final Map<Component, Enum> keys = new HashMap<Component, Enum>();

	public void addTab(Enum key, Component component) {
		keys.put(component, key);
		addTab(key instanceof I18nAware ? ((I18nAware) key).getI18n() : key.name(), component);
	}

	public Component add(Enum key, Component component) {
		addTab(key, component);
		return component;
	}

	/** The key of the selected tab, or null when no tab is selected. */
	public Enum getEnumValueForSelectedTab() {
		Component selected = getSelectedComponent();
		return selected == null ? null : keys.get(selected);
	}
}
