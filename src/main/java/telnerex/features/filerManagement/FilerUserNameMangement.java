package telnerex.features.filerManagement;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.List;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.EVGui.MMSMAssocType;

/** The filer user name management dialog: the filer list of a CommCell with its actions. */
public class FilerUserNameMangement extends PDialog {

	/** {@code nasAgent} is set when the dialog is opened for a NAS agent. */
	public FilerUserNameMangement(IContext context, Window owner, boolean nasAgent) {
		super(context, owner);
		setTitle(FilerManagementStringBank.Filer_Management.getI18n());
		getContentPane().add(new filerUserNamePanel(context, this, requestData(), nasAgent), BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(owner);
	}

	/** The CommCell's current filer list, in a new list, as the CommServe answers; null when it cannot be asked. */
	public List<FilerElement> requestData() {
		return new ArrayService(getContext()).getArrays(0, MMSMAssocType.MMSM_AT_ARRAY);
	}
}
