package telnerex.cte.component.events;

import java.lang.ref.WeakReference;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Forwards selection events to a weakly held target, so the selection model does not keep it alive. */
public class WRListSelectionListener implements ListSelectionListener {

	private final WeakReference<ListSelectionListener> target;

	public WRListSelectionListener(ListSelectionListener target) {
		this.target = new WeakReference<>(target);
	}

	public void valueChanged(ListSelectionEvent e) {
		ListSelectionListener l = target.get();
		if (l != null)
			l.valueChanged(e);
		else if (e.getSource() instanceof ListSelectionModel)
			((ListSelectionModel) e.getSource()).removeListSelectionListener(this);
	}
}
