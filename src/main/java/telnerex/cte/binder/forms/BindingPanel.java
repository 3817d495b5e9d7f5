package telnerex.cte.binder.forms;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

import com.jgoodies.binding.PresentationModel;

import telnerex.components.CvComponentFactory;

/** A panel whose fields are bound to the properties of one bean through a presentation model. */
public class BindingPanel extends JPanel {

	/** The presentation model over the bean; its value models back the panel's fields. */
	protected PresentationModel<Object> model;

	public BindingPanel(Object bean) {
		super(new GridBagLayout());
		model = new PresentationModel<Object>(bean);
	}

	/** Writes the panel's pending (buffered) values into the bean; subclasses write their own widgets first. */
	public void updateCVTask() {
		model.triggerCommit();
	}

	/** Whether the panel's input may be saved; true unless a subclass finds a fault. */
	public boolean isUserInputValid() {
		return true;
	}

	/** The display name of the property {@code field} of the bean's class. */
	public String getLabel(String field) {
		return label(model.getBean() == null ? null : model.getBean().getClass(), field);
	}

	/**
	 * The display name of the property {@code field} of the class whose simple name is
	 * {@code className}: the bean's class or a class nested beside it (e.g. another message of the
	 * same container).
	 */
	public String getLabel(String className, String field) {
		Class<?> beanClass = model.getBean() == null ? null : model.getBean().getClass();
		Class<?> owner = null;
		if (beanClass != null && beanClass.getSimpleName().equals(className))
			owner = beanClass;
		else if (beanClass != null && beanClass.getEnclosingClass() != null)
			for (Class<?> c : beanClass.getEnclosingClass().getClasses())
				if (c.getSimpleName().equals(className))
					owner = c;
		return label(owner, field);
	}

	private static String label(Class<?> owner, String field) {
		for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
			try {
				return CvComponentFactory.getExtenalizedString(c, c.getDeclaredField(field));
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return field;
	}
}
