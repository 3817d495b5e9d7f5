package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/** A tree node that heads a section of the tree (a CommCell, the clients, the groups) and can reload its children. */
public class CommNetTreeRootNode extends CommNetTreeNode {

	public CommNetTreeRootNode(IContext context, String name, boolean allowsChildren) {
		super(context, name, allowsChildren);
	}

	/** Drops the children and loads them again. */
	public void reloadChildren() {
		removeAll();
		notifyAllExplorers(-1);
		setVirgin(true);
		populate();
	}
}
