package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** A group of controls that are enabled only while its check box is ticked; without a check box it is a plain panel. */
public class TogglePanel extends JPanel {

	private final JCheckBox toggle;

	public TogglePanel(JCheckBox toggle) {
		this.toggle = toggle;
		setOpaque(false);
		if (toggle != null)
			toggle.addItemListener(e -> setChildrenEnabled(this, e.getStateChange() == ItemEvent.SELECTED));
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (toggle != null)
			setEnabledDeep(comp, toggle.isSelected());
	}

	private static void setChildrenEnabled(Container parent, boolean enabled) {
		for (Component c : parent.getComponents())
			setEnabledDeep(c, enabled);
	}

	private static void setEnabledDeep(Component c, boolean enabled) {
		c.setEnabled(enabled);
		if (c instanceof Container)
			setChildrenEnabled((Container) c, enabled);
	}
}
