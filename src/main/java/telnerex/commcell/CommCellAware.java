package telnerex.commcell;

import telnerex.cte.component.dock.IContext;

/** Marks a component tied to the connection context of one CommCell. */
public interface CommCellAware {

	IContext getContext();
}
