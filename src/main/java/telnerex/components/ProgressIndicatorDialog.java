package telnerex.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;

/**
 * Runs a request in the background while showing its message with a Cancel button. Made on the
 * event thread, it runs preRequest() there, request() on a worker thread and then update(result)
 * on the event thread (update(null) when request() failed); Cancel runs cancelRequest() instead,
 * and update() then does not run.
 */
public abstract class ProgressIndicatorDialog extends JDialog implements IRequest {

	private final IContext context;
	private SwingWorker<Object, Void> worker;

	public ProgressIndicatorDialog(IContext context) {
		super(BaseFrame.instance(), false);
		this.context = context;
		if (SwingUtilities.isEventDispatchThread())
			start();
		else
			SwingUtilities.invokeLater(this::start);
	}

	public IContext getContext() {
		return context;
	}

	/** Names the kind of request; the dialog carries it as its name. */
	protected abstract String getKey();

	/** The text shown while request() runs. */
	protected abstract String getMessage();

	/** Runs on the event thread before request(). */
	protected void preRequest() {
	}

	/** The background work; its result goes to update(). */
	protected abstract Object request();

	/** Takes the result of request(), on the event thread. */
	protected abstract void update(Object result);

	/** Runs on the event thread when the user cancels. */
	protected void cancelRequest() {
	}

	public void releaseResource() {
	}

	/** Shows (true) or hides (false) the message of the running request. */
	public void showMessage(boolean show) {
		if (show) {
			pack();
			setLocationRelativeTo(getOwner());
		}
		setVisible(show);
	}

	private void start() {
		setName(getKey());
		setTitle(getMessage());
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		JButton cancel = new Utilities.NonDefaultButton(StringBank.CANCEL.getI18n());
		cancel.addActionListener(e -> cancel());
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancel();
			}
		});
		JPanel center = new JPanel(new BorderLayout(0, 8));
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));
		center.add(new JLabel(getMessage()), BorderLayout.NORTH);
		center.add(bar, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(cancel);
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);

		preRequest();
		worker = new SwingWorker<Object, Void>() {
			protected Object doInBackground() {
				return request();
			}

			protected void done() {
				if (isCancelled())
					return;
				Object result = null;
				try {
					result = get();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch (ExecutionException e) {
					Logger.instance().println(Logger.ERROR, new Object[] {getKey(), e.getCause()});
				}
				try {
					update(result);
				} finally {
					finish();
				}
			}
		};
		worker.execute();
	}

	private void cancel() {
		if (worker != null && worker.cancel(true)) {
			try {
				cancelRequest();
			} finally {
				finish();
			}
		}
	}

	private void finish() {
		releaseResource();
		dispose();
	}
}
