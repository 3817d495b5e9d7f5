/*
 * Keeps one factory per IContext in a static map, and one instance per class in each factory.
 * createInstance builds a class through its (IContext) constructor, private ones included, on the
 * first request and returns that same object afterwards. Both lookups are synchronized, so
 * concurrent first requests yield a single object.
 */
package telnerex.commcell;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;

/**
 * Makes the per-context objects (classes marked {@link Singleton}) through their (IContext)
 * constructor, private or not: one instance per class and context.
 */
public class CommCellFactory {

	private static final Map<IContext, CommCellFactory> FACTORIES = new HashMap<IContext, CommCellFactory>();

	private final IContext context;
	private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	private CommCellFactory(IContext context) {
		this.context = context;
	}

	public static synchronized CommCellFactory instance(IContext context) {
		CommCellFactory factory = FACTORIES.get(context);
		if (factory == null) {
			factory = new CommCellFactory(context);
			FACTORIES.put(context, factory);
		}
		return factory;
	}

	public synchronized <T> T createInstance(Class<T> c) {
		if (instances.containsKey(c))
			return c.cast(instances.get(c));
		try {
			// Without an (IContext) constructor this throws; the error is rethrown below as
			// IllegalStateException and nothing is cached, so a later call tries again.
			Constructor<T> constructor = c.getDeclaredConstructor(IContext.class);
			constructor.setAccessible(true);
			T made = constructor.newInstance(context);
			instances.put(c, made);
			return made;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot make " + c.getName(), e);
		}
	}
}
