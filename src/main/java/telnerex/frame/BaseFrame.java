package telnerex.frame;

import java.awt.Cursor;

import javax.swing.JFrame;

/** The console's main window. */
public class BaseFrame extends JFrame {

	private static BaseFrame instance;

	public static synchronized BaseFrame instance() {
		if (instance == null)
			instance = new BaseFrame();
		return instance;
	}

	/** Busy cursor over the whole frame; input is blocked until {@link #resetFullBusyCursor()}. */
	public void setFullBusyCursor() {
		getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		getGlassPane().setVisible(true);
	}

	public void resetFullBusyCursor() {
		getGlassPane().setVisible(false);
		getGlassPane().setCursor(Cursor.getDefaultCursor());
	}

	public void setBusyCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void resetCursor() {
		setCursor(Cursor.getDefaultCursor());
	}
}
