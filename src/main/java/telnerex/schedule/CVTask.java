package telnerex.schedule;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.Job;

/** A task to run or schedule: its job (options and sub-task), the entity it is about and the console context. */
public class CVTask {

	private final IContext context;
	private Job job;
	private GenericEntity entity;
	private boolean editing;

	public CVTask(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	public Job getJob() {
		if (job == null)
			job = new Job();
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	/** The entity the task is about, or null. */
	public GenericEntity getEntity() {
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	/** True when an existing task is edited, false for a new one. */
	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}
}
