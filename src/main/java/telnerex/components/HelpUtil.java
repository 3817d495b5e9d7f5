package telnerex.components;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.OperationType;

/** Help topics of the console's dialogs, and showing them. */
public class HelpUtil {

	/**
	 * The help topic ids of a task dialog: "operation_tab" for the selected tab, then "operation"
	 * ("task" when the operation is unknown). The entity's agent type is prefixed to each id when it
	 * has one.
	 */
	public static List<String> getHelpIds(IContext context, Enum selectedTab, GenericEntity entity, OperationType operation) {
		String base = operation == null ? "task" : operation.name();
		if (entity != null && entity.getApplicationId() > 0)
			base = entity.getApplicationId() + "/" + base;
		List<String> ids = new ArrayList<String>();
		if (selectedTab != null)
			ids.add(base + "_" + selectedTab.name());
		ids.add(base);
		return ids;
	}

	/** Shows the help topics over {@code parent}; an app type id above 0 qualifies each topic. */
	public static void showHelp(Component parent, int appTypeId, List<String> helpIds) {
		String text;
		if (helpIds == null || helpIds.isEmpty()) {
			text = StringBank.No_Help_Topic.getI18n();
		} else {
			StringBuilder topics = new StringBuilder(StringBank.Help_Topics.getI18n());
			for (int i = 0; i < helpIds.size(); i++) {
				if (i > 0)
					topics.append(", ");
				topics.append(appTypeId > 0 ? appTypeId + "/" + helpIds.get(i) : helpIds.get(i));
			}
			text = topics.toString();
		}
		javax.swing.JOptionPane.showMessageDialog(parent, text, StringBank.HELP.getI18n(),
				javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
}
