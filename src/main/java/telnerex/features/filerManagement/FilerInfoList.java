package telnerex.features.filerManagement;

import java.util.ArrayList;
import java.util.List;

import telnerex.cte.component.dock.IContext;

/** The filer elements a table shows; it works on the caller's list itself, not on a copy. */
public class FilerInfoList {

	private final IContext context;
	private List<FilerElement> elements = new ArrayList<FilerElement>();

	public FilerInfoList(IContext context) {
		this.context = context;
	}

	/** Makes {@code list} itself the backing list, replacing the previous one; null means an empty list. */
	public void setElements(List<FilerElement> list) {
		elements = list == null ? new ArrayList<FilerElement>() : list;
	}

	/** The element at {@code i}, or null when {@code i} is out of range. */
	public FilerElement elementAt(int i) {
		return i < 0 || i >= elements.size() ? null : elements.get(i);
	}

	public void addElements(FilerElement element) {
		elements.add(element);
	}

	public void remove(int index) {
		elements.remove(index);
	}

	public int rowCount() {
		return elements.size();
	}

	/** The backing list itself. */
	public List<FilerElement> getFilerElements() {
		return elements;
	}
}
