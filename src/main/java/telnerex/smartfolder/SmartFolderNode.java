package telnerex.smartfolder;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/** A smart folder: a tree node whose client groups are chosen by a rule. */
public class SmartFolderNode extends CommNetTreeNode {

	public SmartFolderNode(IContext context, String name) {
		super(context, name, true);
	}

	/** Drops the children and loads them again. */
	public void reloadChildren() {
		removeAll();
		notifyAllExplorers(-1);
		setVirgin(true);
		populate();
	}
}
