package telnerex.bizdata;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Base of the data behind a properties tab: setters call {@code fireUpdate(fireUpdate)} to tell the
 * panel's listeners that the data changed (e.g. to enable Apply).
 */
public class GenericPanelData {

	/** Whether setters notify the listeners; off while values are loaded from the server. */
	protected boolean fireUpdate = true;

	private final EventListenerList listeners = new EventListenerList();

	public void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}

	public void removeChangeListener(ChangeListener l) {
		listeners.remove(ChangeListener.class, l);
	}

	/** Tells every listener that the data changed, when {@code fire} is true. */
	protected void fireUpdate(boolean fire) {
		if (!fire)
			return;
		ChangeEvent e = new ChangeEvent(this);
		for (ChangeListener l : listeners.getListeners(ChangeListener.class))
			l.stateChanged(e);
	}

	/** Releases the data held; the base holds none. */
	public void clear() {
	}
}
