package telnerex.cte.component;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.pane.CollapsiblePanes;

/** A vertical stack of titled sections, each of which opens and collapses. */
public class SummaryPanel extends JPanel {

	private final CollapsiblePanes panes = new CollapsiblePanes();

	public SummaryPanel() {
		super(new BorderLayout());
		add(panes, BorderLayout.CENTER);
	}

	/** Appends a section titled {@code title} that shows {@code content}; it starts open. */
	public void addCollapsiblePanel(String title, JComponent content) {
		CollapsiblePane pane = new CollapsiblePane(title);
		pane.setEmphasized(true);
		pane.setContentPane(content);
		panes.add(pane);
		panes.revalidate();
	}
}
