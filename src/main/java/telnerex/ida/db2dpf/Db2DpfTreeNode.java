package telnerex.ida.db2dpf;

import telnerex.client.ClientNode;
import telnerex.treenode.CommNetTreeNode;

/** The tree node of a pseudo client that stands for a DB2 DPF; it holds the client's node. */
public class Db2DpfTreeNode extends CommNetTreeNode {

	public Db2DpfTreeNode(ClientNode clientNode) {
		super(clientNode.getContext(), clientNode.getName(), true);
		add(clientNode);
	}

	/** The row of the client it holds. */
	public Object[] getExplorerRow() {
		return ((ClientNode) getChildAt(0)).getExplorerRow();
	}

	/** The summary of the client it holds. */
	public javax.swing.JComponent getExplorerView() {
		return ((ClientNode) getChildAt(0)).getExplorerView();
	}
}
