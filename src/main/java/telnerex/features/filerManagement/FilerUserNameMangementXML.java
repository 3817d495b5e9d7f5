package telnerex.features.filerManagement;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.EVGui.MMSMAssocType;

/** The array management dialog: the arrays available to, and associated with, one entity of a CommCell. */
public class FilerUserNameMangementXML extends PDialog implements FilerUserNameMangement {

	private final MMSMAssocType mmsmAssocType;
	private final int id;

	/** {@code id} is the entity's id for {@code type} (0 for all arrays); {@code nasClient} always shows the associated table. */
	public FilerUserNameMangementXML(IContext context, Window owner, MMSMAssocType type, int id, boolean nasClient) {
		super(context, owner);
		this.mmsmAssocType = type;
		this.id = id;
		setTitle(FilerManagementStringBank.Filer_Management.getI18n());
		List<FilerElement> data = requestData();
		getContentPane().add(new filerUserNamePanelXML(context, this, data == null ? new ArrayList<FilerElement>() : data, nasClient),
				BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(owner);
	}

	public MMSMAssocType getMmsmAssocType() {
		return mmsmAssocType;
	}

	public int getId() {
		return id;
	}

	/**
	 * The arrays for the entity {@code id} of kind {@code type}, each marked associated or only
	 * available, in a new list, as the CommServe answers; null when it cannot be asked.
	 */
	public List<FilerElement> requestData(int id, MMSMAssocType type) {
		return new ArrayService(getContext()).getArrays(id, type);
	}

	/** The arrays for this dialog's own entity. */
	public List<FilerElement> requestData() {
		return requestData(id, mmsmAssocType);
	}
}
