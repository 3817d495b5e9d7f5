package telnerex.cte.component.events;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/** An action with a name that forwards its events to a target listener. */
public class CTEAction extends AbstractAction {

	private final ActionListener target;

	public CTEAction(String name, ActionListener target) {
		super(name);
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		target.actionPerformed(e);
	}
}
