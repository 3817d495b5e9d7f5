package telnerex.cte.common.xml;

import java.util.HashSet;
import java.util.Set;

/** A named group of package (component) ids. */
public class AppGroupDef {

	private final String name;
	private final Set<Integer> ids = new HashSet<Integer>();

	public AppGroupDef(String name, int... ids) {
		this.name = name;
		for (int id : ids)
			this.ids.add(id);
	}

	public String getName() {
		return name;
	}

	/** Whether the package or component id belongs to this group. */
	public boolean isIdExists(int componentId) {
		return ids.contains(componentId);
	}
}
