package telnerex.treenode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

/**
 * A node of the console's browser tree: named, of one context, loaded once on first use
 * (populate) and shown by explorers, which notifyAllExplorers tells of changes.
 */
public class CommNetTreeNode extends DefaultMutableTreeNode {

	/** Hears that nodes changed; event "ADD" means children were (re)added. */
	public interface CommNetTreeNodeStateChangeListener {
		void stateChanged(CommNetTreeNode node, Object data, String event);
	}

	/**
	 * A view of a node, told of its changes: -1 children rebuilt, -4 explore this node, -7 loading
	 * state changed (read isLoading()). Always called on the event thread.
	 */
	public interface Explorer {
		void nodeChanged(CommNetTreeNode node, int code);
	}

	private static final Vector<CommNetTreeNodeStateChangeListener> nodeStateChangeListeners = new Vector<CommNetTreeNodeStateChangeListener>();

	/** Column titles of this node's explorer table, one row per child; empty for a leaf-like node. */
	protected Vector<String> columnNames = new Vector<String>();
	protected volatile boolean isLoading;
	/** True while the children are not loaded yet, or must be loaded again on the next populate(). */
	protected volatile boolean isVirgin = true;
	/** The cached summary of the explorer; dropped on refresh so it is rebuilt. */
	protected NodeSummaryModel xSummary;

	private final IContext context;
	private final String name;
	private Icon treeIcon;
	private volatile boolean asynchronizedRequest;
	private final AtomicBoolean locked = new AtomicBoolean();
	private final Object populateLock = new Object();
	private final List<Explorer> explorers = new CopyOnWriteArrayList<Explorer>();

	public CommNetTreeNode(IContext context, String name, boolean allowsChildren) {
		super(name, allowsChildren);
		this.context = context;
		this.name = name;
	}

	public IContext getContext() {
		return context;
	}

	public String getName() {
		return name;
	}

	public Icon getTreeIcon() {
		return treeIcon;
	}

	public void setTreeIcon(Icon icon) {
		treeIcon = icon;
	}

	public Vector<String> getColumnNames() {
		return columnNames;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setVirgin(boolean virgin) {
		isVirgin = virgin;
	}

	/** Loads the children once: when the node is virgin and no load holds the lock, takes it and calls loadChildren(). */
	public void populate() {
		synchronized (populateLock) {
			if (!isVirgin || !locked.compareAndSet(false, true))
				return;
			isVirgin = false;
		}
		loadChildren();
	}

	/** Called by populate() with the lock taken; whoever finishes the load calls releaseLock(). */
	public void loadChildren() {
		loadFromServer();
	}

	/** Fetches the children; this node has none of its own to fetch. */
	public void loadFromServer() {
		releaseLock();
	}

	/** Releases the loading lock; may be called more than once and from any thread. */
	public void releaseLock() {
		locked.set(false);
	}

	/** Drops the cached summary; it does not reload the children (callers do, through populate()). */
	public void refresh(Object key) {
		xSummary = null;
	}

	public void removeAll() {
		removeAllChildren();
	}

	/** Sorts the children by name, ignoring case. */
	@SuppressWarnings("unchecked")
	public void sortChildren() {
		if (children != null)
			Collections.sort(children, Comparator.comparing(CommNetTreeNode::nameOf, String.CASE_INSENSITIVE_ORDER));
	}

	private static String nameOf(TreeNode node) {
		String n = node instanceof CommNetTreeNode ? ((CommNetTreeNode) node).getName() : String.valueOf(node);
		return n == null ? "" : n;
	}

	/** The children, as a new list. */
	public List<TreeNode> getChildrens() {
		return Collections.list(children());
	}

	/** The child named {@code childName}, or null. */
	public CommNetTreeNode getChildOfName(String childName) {
		for (TreeNode child : getChildrens())
			if (child instanceof CommNetTreeNode && childName.equals(((CommNetTreeNode) child).getName()))
				return (CommNetTreeNode) child;
		return null;
	}

	/** The parent, when it is a CommNetTreeNode; else null. */
	public CommNetTreeNode getParentNode() {
		return getParent() instanceof CommNetTreeNode ? (CommNetTreeNode) getParent() : null;
	}

	public void addExplorer(Explorer explorer) {
		explorers.add(explorer);
	}

	public void removeExplorer(Explorer explorer) {
		explorers.remove(explorer);
	}

	/** Tells every explorer of this node about a change (codes as in {@link Explorer}), on the event thread. */
	public void notifyAllExplorers(final int code) {
		for (final Explorer explorer : explorers)
			SwingUtilities.invokeLater(() -> explorer.nodeChanged(this, code));
	}

	public static Vector<CommNetTreeNodeStateChangeListener> getNodeStateChangeListeners() {
		return nodeStateChangeListeners;
	}

	/** Whether the next load runs in the background with a progress dialog. */
	public boolean isAsynchronizedRequestEnabled() {
		return asynchronizedRequest;
	}

	public boolean isAsynchronizedRequest() {
		return asynchronizedRequest;
	}

	public void setIsAsynchronizedRequest(boolean asynchronized) {
		asynchronizedRequest = asynchronized;
	}

	/** Labels of the node's popup menu; "X->" opens submenu X and "<-" closes it. */
	public String[] getPopupStrings() {
		return new String[0];
	}

	/** The action run on a double click; "" for none. */
	public String getDefaultString() {
		return "";
	}

	/** Runs the popup item {@code action}; "" does nothing. */
	public void menuAction(String action) {
		if (Utilities.EXPLORE.equals(action))
			exploreAction();
	}

	public void exploreAction() {
		notifyAllExplorers(-4);
	}

	/** This node's row in its parent's explorer table, one value per column of the parent. */
	public Object[] getExplorerRow() {
		return new Object[] {getName()};
	}

	/** The view an explorer shows for this node when it has no columns; null for none. */
	public javax.swing.JComponent getExplorerView() {
		return null;
	}

	/** The key under which the layout of this node's explorer table is saved: one per node type. */
	public String getTableLayoutKey() {
		return getClass().getSimpleName();
	}
}
