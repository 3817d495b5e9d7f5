package telnerex.jobmanager;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.Icon;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/** A label that names an entity of the CommCell; as a link it is drawn blue with a hand cursor. */
public class EntityLabel extends JSLabel {

	public EntityLabel(IContext context, boolean link, EntityType type, Icon icon, GenericEntity entity) {
		setIcon(icon);
		if (link) {
			setForeground(Color.BLUE);
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}
}
