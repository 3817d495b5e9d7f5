package telnerex.treenode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.features.snapsduringbackup.VolumesOfSnapDuringBackupTableModel;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupResp;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

/** A backup set in the CommCell tree; holds the actions its node offers. */
public class BackupSetNode {

	/** The "List Snaps" action: lists the snapshots on the array of a control host. */
	public static class BrowseSnaps extends AbstractAction {

		private final CvEntity entity;
		private final int controlHostId;
		private final int domainId;

		public BrowseSnaps(CvEntity entity, int jobId, int copyId, int instanceId, int controlHostId, int domainId) {
			super(TreenodeStringBank.List_Snaps.getI18n());
			this.entity = entity;
			this.controlHostId = controlHostId;
			this.domainId = domainId;
		}

		/** Asks the CommServe for the snap volumes on the array and shows them in a dialog over the active window. */
		public void actionPerformed(ActionEvent e) {
			GetVolumesOfSnapBackupReq req = new GetVolumesOfSnapBackupReq();
			req.setControlHostId(controlHostId);
			Object answer = XMLServerObject.getInstance(entity.getContext()).sendRequestAndHandleError(req, null, null);
			if (!(answer instanceof GetVolumesOfSnapBackupResp))
				return;
			PDialog dialog = new PDialog(entity.getContext(), KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
			dialog.setTitle(TreenodeStringBank.List_Snaps.getI18n());
			NTable table = new NTable(new VolumesOfSnapDuringBackupTableModel(((GetVolumesOfSnapBackupResp) answer).getEntries()));
			table.setPreferredSize(new Dimension(1200, 250));
			dialog.getContentPane().add(table, BorderLayout.CENTER);
			dialog.pack();
			dialog.setLocationRelativeTo(dialog.getOwner());
			dialog.setVisible(true);
		}
	}
}
