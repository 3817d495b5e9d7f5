package telnerex.schedule.common;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.value.Trigger;

import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.TMMsg.AlertOpts;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleStringBank;

/**
 * The alert options of a task's job: alert on failure or on completion, and the recipients. Edits
 * stay buffered until the trigger commits them (OK) or flushes them (Cancel).
 */
public class AlertPanel extends JPanel {

	/** {@code gap}: the empty margin around the panel's rows, in pixels. */
	public AlertPanel(CVTask task, Trigger trigger, int gap) {
		super(new GridBagLayout());
		setBorder(new EmptyBorder(gap, gap, gap, gap));
		PresentationModel<AlertOpts> model = new PresentationModel<AlertOpts>(task.getJob().getOptions().getAlertOpts(), trigger);
		JCheckBox onFailure = BasicComponentFactory.createCheckBox(model.getBufferedModel("notifyOnFailure"),
				ScheduleStringBank.Alert_On_Failure.getI18n());
		JCheckBox onCompletion = BasicComponentFactory.createCheckBox(model.getBufferedModel("notifyOnCompletion"),
				ScheduleStringBank.Alert_On_Completion.getI18n());
		JTextField recipients = BasicComponentFactory.createTextField(model.getBufferedModel("recipients"), false);
		LayoutUtils.addRow(this, onFailure, false);
		LayoutUtils.addRow(this, onCompletion, false);
		LayoutUtils.addRow(this, new JLabel(ScheduleStringBank.Alert_Recipients.getI18n()), recipients, true);
		LayoutUtils.fillRemaining(this);
	}
}
