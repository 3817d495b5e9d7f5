package telnerex.jobmanager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import telnerex.client.ClientNode;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A label that names an entity of the CommCell; as a link it is drawn blue with a hand cursor, and
 * a click selects the entity's client in the browser tree (under its group when it names one).
 */
public class EntityLabel extends JSLabel {

	public EntityLabel(final IContext context, boolean link, EntityType type, Icon icon, final GenericEntity entity) {
		setIcon(icon);
		if (link) {
			setForeground(Color.BLUE);
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					CommNetTreeNode parent = entity.getClientGroupName() == null ? ClientsNode.instance(context)
							: ClientGroupsNode.instance(context, true).getChildOfName(entity.getClientGroupName());
					parent.populate();
					// after the explorers have heard of the loaded children
					SwingUtilities.invokeLater(() -> {
						for (TreeNode child : parent.getChildrens())
							if (child instanceof ClientNode && ((ClientNode) child).getId() == entity.getClientId())
								((ClientNode) child).exploreAction();
					});
				}
			});
		}
	}
}
