package telnerex.cte.component;

import javax.swing.JLabel;

/** The console's label. */
public class JSLabel extends JLabel {
}
