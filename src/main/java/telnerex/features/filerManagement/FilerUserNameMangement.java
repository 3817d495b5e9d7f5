package telnerex.features.filerManagement;

import java.util.List;

/** The array management dialog as its filer panel sees it: where the panel reloads the CommCell's filer list. */
public interface FilerUserNameMangement {

	/** The CommCell's current filer list, in a new list, as the CommServe answers; null when it cannot be asked. */
	List<FilerElement> requestData();
}
