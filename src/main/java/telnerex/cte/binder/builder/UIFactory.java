package telnerex.cte.binder.builder;

import javax.swing.JTextField;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

import com.jgoodies.binding.PresentationModel;

import telnerex.cte.component.FSTextField;

/** Creates the console's bound input components. */
public class UIFactory {

	/** A text field bound to {@code vm}; typed text is committed when the field loses the focus. */
	public static JTextField createTextField(ValueModel vm) {
		JTextField field = new JTextField();
		Bindings.bind(field, vm, true);
		return field;
	}

	/**
	 * A path field of the target machine ({@code separator} "/" for Unix, "\" for Windows) bound to
	 * the property {@code propertyName} of {@code bean}, which must be an observable bean; typed text
	 * is committed on each change.
	 */
	public static FSTextField createFSTextField(Object bean, String propertyName, String separator, int columns) {
		FSTextField field = new FSTextField(separator, columns);
		Bindings.bind(field, new PresentationModel<Object>(bean).getModel(propertyName), false);
		return field;
	}
}
