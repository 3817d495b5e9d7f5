package telnerex.cte.component;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/** The console's combo box over a given model. */
public class SComboBox extends JComboBox {

	public SComboBox(ComboBoxModel model) {
		super(model);
	}
}
