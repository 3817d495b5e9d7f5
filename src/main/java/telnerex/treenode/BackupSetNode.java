package telnerex.treenode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import telnerex.net.CvEntity;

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

		/** The snap browser is wired with the CommServe stand-in; until then nothing opens. */
		public void actionPerformed(ActionEvent e) {
		}
	}
}
