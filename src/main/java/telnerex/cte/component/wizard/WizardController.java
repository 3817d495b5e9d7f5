package telnerex.cte.component.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a wizard's pages in turn, passing over those that can be skipped. Leaving a page
 * deactivates it; reaching one activates it.
 */
public class WizardController {

	private final List<IWizardPage> pages;
	private int currentIndex = -1;

	public WizardController(List<? extends IWizardPage> pages) {
		this.pages = new ArrayList<IWizardPage>(pages);
	}

	/** Activates the first page that cannot be skipped, unless the walk has started already. */
	public void start() {
		if (currentIndex < 0) {
			int first = nextIndex(-1);
			if (first >= 0)
				show(first);
		}
	}

	/** One entry per page, in order. */
	public IWizardPage[] getSteps() {
		return pages.toArray(new IWizardPage[0]);
	}

	/** The 0-based index of the current page; -1 before the walk starts. */
	public int getCurrentIndex() {
		return currentIndex;
	}

	/** The page shown now, or null before the walk starts. */
	public IWizardPage getCurrentPage() {
		return currentIndex < 0 ? null : pages.get(currentIndex);
	}

	public boolean hasNext() {
		return nextIndex(currentIndex) >= 0;
	}

	public boolean hasPrevious() {
		return previousIndex(currentIndex) >= 0;
	}

	/**
	 * Moves to the next page that cannot be skipped. {@code validated}: the caller has checked the
	 * current page already; otherwise it is checked here and a failed check keeps it. Returns whether
	 * the wizard moved.
	 */
	public boolean nextPage(boolean validated) {
		int next = nextIndex(currentIndex);
		if (next < 0)
			return false;
		if (currentIndex >= 0) {
			if (!validated && !validateCurrentPage())
				return false;
			getCurrentPage().deactivated();
		}
		show(next);
		return true;
	}

	/** Moves back to the previous page that cannot be skipped, keeping the current page's input. */
	public boolean previousPage() {
		int previous = previousIndex(currentIndex);
		if (previous < 0)
			return false;
		getCurrentPage().deactivated();
		show(previous);
		return true;
	}

	/** Checks the current page before the wizard moves on: its checkValid. */
	public boolean validateCurrentPage() {
		return getCurrentPage().checkValid();
	}

	/** Completes the wizard once its last page has been left; false keeps the wizard open. */
	public boolean finish() {
		return true;
	}

	private void show(int index) {
		currentIndex = index;
		pages.get(index).activated();
	}

	private int nextIndex(int from) {
		for (int i = from + 1; i < pages.size(); i++)
			if (!pages.get(i).canSkip())
				return i;
		return -1;
	}

	private int previousIndex(int from) {
		for (int i = from - 1; i >= 0; i--)
			if (!pages.get(i).canSkip())
				return i;
		return -1;
	}
}
