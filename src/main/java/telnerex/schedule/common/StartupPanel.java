package telnerex.schedule.common;

import java.awt.GridBagLayout;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.EmptyBorder;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.value.Trigger;

import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.TMMsg.StartUpOpts;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleStringBank;

/**
 * The start-up options of a task's job: start suspended, default or chosen priority. Edits stay
 * buffered until the trigger commits them (OK) or flushes them (Cancel).
 */
public class StartupPanel extends JPanel {

	private final PresentationModel<StartUpOpts> model;
	private final boolean readOnly;
	private final JCheckBox useDefaultPriority;
	private final JSpinner priority;

	public StartupPanel(CVTask task, Trigger trigger, boolean readOnly) {
		super(new GridBagLayout());
		this.readOnly = readOnly;
		setBorder(new EmptyBorder(8, 8, 8, 8));
		model = new PresentationModel<StartUpOpts>(task.getJob().getOptions().getStartUpOpts(), trigger);
		JCheckBox suspended = BasicComponentFactory.createCheckBox(model.getBufferedModel("startInSuspendedState"),
				ScheduleStringBank.Start_In_Suspended_State.getI18n());
		useDefaultPriority = BasicComponentFactory.createCheckBox(model.getBufferedModel("useDefaultPriority"),
				ScheduleStringBank.Use_Default_Priority.getI18n());
		priority = new JSpinner(SpinnerAdapterFactory.createNumberAdapter(model.getBufferedModel("priority"), 500, 0, 999, 1));
		useDefaultPriority.addItemListener(e -> updatePriorityState());
		LayoutUtils.addRow(this, suspended, false);
		LayoutUtils.addRow(this, useDefaultPriority, false);
		LayoutUtils.addRow(this, new JLabel(ScheduleStringBank.Change_Priority.getI18n()), priority, false);
		LayoutUtils.fillRemaining(this);
		suspended.setEnabled(!readOnly);
		useDefaultPriority.setEnabled(!readOnly);
		updatePriorityState();
	}

	/**
	 * Brings the widgets back to the task's values: drops pending edits (through the shared trigger,
	 * so other panels on it drop theirs too) and the priority still being typed, so a later focus-lost
	 * commits nothing, and updates the priority field's state.
	 */
	public void resetValue() {
		model.triggerFlush();
		((JSpinner.DefaultEditor) priority.getEditor()).getTextField().setValue(priority.getValue());
		updatePriorityState();
	}

	/** Commits the priority still being typed; an entry out of range is refused and leaves the previous value. */
	public void commitEdit() {
		try {
			priority.commitEdit();
		} catch (ParseException e) {
			// The spinner keeps its last valid value.
		}
	}

	private void updatePriorityState() {
		priority.setEnabled(!readOnly && !useDefaultPriority.isSelected());
	}
}
