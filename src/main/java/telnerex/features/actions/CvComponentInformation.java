package telnerex.features.actions;

import javax.swing.JComponent;

/** A generated input control together with the name of the bean property it edits. */
public class CvComponentInformation {

	private final JComponent component;
	private final String field;

	public CvComponentInformation(JComponent component, String field) {
		this.component = component;
		this.field = field;
	}

	public JComponent getComponent() {
		return component;
	}

	public String getField() {
		return field;
	}
}
