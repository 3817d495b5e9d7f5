package telnerex.cte.common;

import javax.swing.SwingUtilities;

/**
 * A background task: {@link #start()} runs {@link #construct()} on a worker thread, then
 * {@link #finished()} on the event thread.
 */
public abstract class SwingWorker<T> {

	/** The work; runs on the worker thread. */
	public abstract T construct();

	/** Runs on the event thread once {@link #construct()} has returned (or thrown). */
	public void finished() {
	}

	public void start() {
		Thread worker = new Thread(() -> {
			try {
				construct();
			} finally {
				SwingUtilities.invokeLater(this::finished);
			}
		}, "SwingWorker");
		worker.setDaemon(true);
		worker.start();
	}
}
