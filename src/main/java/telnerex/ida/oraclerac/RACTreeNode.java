package telnerex.ida.oraclerac;

import telnerex.client.ClientNode;
import telnerex.treenode.CommNetTreeNode;

/** The tree node of a pseudo client that stands for a Oracle RAC; it holds the client's node. */
public class RACTreeNode extends CommNetTreeNode {

	public RACTreeNode(ClientNode clientNode) {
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
