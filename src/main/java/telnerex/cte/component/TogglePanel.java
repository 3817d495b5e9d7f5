package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A group of controls headed by its check box (the first row) and enabled only while it is ticked;
 * without a check box it is a plain panel.
 */
public class TogglePanel extends JPanel {

	private final JCheckBox toggle;

	public TogglePanel(JCheckBox toggle) {
		this.toggle = toggle;
		setOpaque(false);
		if (toggle != null) {
			toggle.addItemListener(e -> setChildrenEnabled(this, e.getStateChange() == ItemEvent.SELECTED));
			setLayout(new GridBagLayout());
			LayoutUtils.addRow(this, toggle, false);
		}
	}

	/** A new GridBagLayout keeps the check box's place at the head. */
	@Override
	public void setLayout(LayoutManager layout) {
		LayoutManager old = getLayout();
		super.setLayout(layout);
		if (toggle != null && old instanceof GridBagLayout && layout instanceof GridBagLayout)
			((GridBagLayout) layout).setConstraints(toggle, ((GridBagLayout) old).getConstraints(toggle));
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (toggle != null && comp != toggle)
			setEnabledDeep(comp, toggle.isSelected());
	}

	private void setChildrenEnabled(Container parent, boolean enabled) {
		for (Component c : parent.getComponents())
			if (c != toggle)
				setEnabledDeep(c, enabled);
	}

	private void setEnabledDeep(Component c, boolean enabled) {
		c.setEnabled(enabled);
		if (c instanceof Container)
			setChildrenEnabled((Container) c, enabled);
	}
}
