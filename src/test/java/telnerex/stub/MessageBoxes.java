package telnerex.stub;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** For tests that drive dialogs: answers every message box Yes (or OK) as it opens, keeping its text. */
public class MessageBoxes {

	private static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());
	private static Thread answerer;

	/** Starts the answerer once per JVM; the list holds the texts of the boxes answered since. */
	public static synchronized List<String> start() {
		if (answerer == null) {
			answerer = new Thread(() -> {
				while (true) {
					for (Window w : Window.getWindows())
						for (JOptionPane pane : all(w, JOptionPane.class))
							if (w.isShowing())
								SwingUtilities.invokeLater(() -> {
									if (pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
										shown.add(String.valueOf(pane.getMessage()));
										pane.setValue(JOptionPane.YES_OPTION);
									}
								});
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			});
			answerer.setDaemon(true);
			answerer.start();
		}
		return shown;
	}

	/** The first window of the type that shows within ten seconds. */
	public static <T extends Window> T showing(Class<T> type) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** The components of {@code c} (itself included) of the type, in depth-first order. */
	public static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(all(child, type));
		return found;
	}
}
