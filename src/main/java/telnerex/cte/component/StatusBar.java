/*
 * Shows a one-line message with a progress bar to its right. Every setter routes its Swing change
 * through onEventThread, so calls from worker threads are queued onto the event dispatch thread,
 * and calls made on that thread run at once.
 */
package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/** The bar at the bottom of the console: a message and a progress bar; callable from any thread. */
public class StatusBar extends JPanel {

	private final JLabel message = new JLabel(" ");
	private final JProgressBar progress = new JProgressBar(0, 100);

	public StatusBar() {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		progress.setPreferredSize(new Dimension(150, progress.getPreferredSize().height));
		progress.setVisible(false);
		add(message, BorderLayout.CENTER);
		add(progress, BorderLayout.EAST);
	}

	public void setStatusMessage(final String text) {
		// A null or empty text becomes a single space, so the label keeps the height of one text
		// line; getStatusMessage trims it back to empty.
		onEventThread(() -> message.setText(text == null || text.isEmpty() ? " " : text));
	}

	public String getStatusMessage() {
		return message.getText().trim();
	}

	public void setProgress(final int percent) {
		onEventThread(() -> {
			progress.setIndeterminate(false);
			progress.setValue(percent);
			// The bar is visible only for a positive percent, so setProgress(0) hides it again.
			progress.setVisible(percent > 0);
		});
	}

	public void setProgressAsIndeterminate(final boolean busy) {
		onEventThread(() -> {
			progress.setIndeterminate(busy);
			progress.setVisible(busy);
		});
	}

	private static void onEventThread(Runnable r) {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}
}
