/*
 * Runs the console's main window: main opens the session with the CommServe, then builds the
 * window on the Swing event thread. The browser tree feeds three paths: expanding a node loads its
 * children, selecting a node fills the explorer tab, and a right-click builds the node's popup
 * menu. Nodes report changes back through nodeChanged, because every node the frame touches is
 * first registered with watch. The field explored links tree events to the explorer tab, and
 * featureTabs gives each feature a single tab. Closing the window saves the user preferences and
 * ends the process.
 */
package telnerex.frame;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayDeque;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPref;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.features.FeatureFactory;
import telnerex.features.summary.TableLayoutSaveHandler;
import telnerex.msgs.CVGui.GetSessionSettingsReq;
import telnerex.msgs.CVGui.SessionSettings;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The console's main window: the CommCell browser tree on the left, the feature area (the explorer
 * of the selected node and one tab per feature) on the right, the status bar at the bottom.
 */
public class BaseFrame extends JFrame implements CommNetTreeNode.Explorer {

	/**
	 * Created lazily by instance(); main fetches it on the event thread, so one frame serves the
	 * whole session.
	 */
	private static BaseFrame instance;

	private JTree tree;
	private DefaultTreeModel treeModel;
	private final JTabbedPane featureArea = new JTabbedPane();
	private final JPanel explorer = new JPanel(new BorderLayout());
	/**
	 * Maps each open feature to its tab, so showing a feature again only selects that tab.
	 */
	private final Map<Feature, JComponent> featureTabs = new HashMap<>();
	/**
	 * The node whose explorer is on tab 0; nodeChanged compares against it to decide when to
	 * redraw.
	 */
	private CommNetTreeNode explored;

	public static synchronized BaseFrame instance() {
		if (instance == null)
			instance = new BaseFrame();
		return instance;
	}

	/** The start: connects to the CommServe of the setting, then shows the console. */
	public static void main(String[] args) {
		final IContext context = RuntimeContext.instance().getMasterCSContext();
		// The session settings are fetched before any window exists; if the request fails, an
		// error is shown and the process exits with status 1.
		try {
			startSession(context);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
			System.exit(1);
		}
		SwingUtilities.invokeLater(() -> {
			BaseFrame frame = instance();
			frame.initUI(context);
			frame.setVisible(true);
			if (UserPreferences.instance().isShowStartPageOnLogin())
				CommNetBrowserRootNode.instance(context).menuAction(StringBank.Start_Page.getI18n());
		});
	}

	/**
	 * Asks the CommServe for the session settings in one request: the switches, the documentation
	 * URLs of the CommCell and the saved user preferences.
	 */
	public static void startSession(IContext context) throws RemoteException {
		SessionSettings settings = (SessionSettings) XMLServerObject.getInstance(context)
				.requestServer(new GetSessionSettingsReq());
		// Order matters below: UserPreferences.load must run before UserPreferences.instance() is
		// read on the last line, or the table layouts would come from preferences that were never
		// loaded.
		GUIMessage.setSessionSettings(settings.getSettings());
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		root.defaultDocumentationURL = settings.getSettings().getOrDefault("defaultDocumentationURL", "");
		root.alternateDocumentationURL = settings.getSettings().getOrDefault("alternateDocumentationURL", "");
		// A setting that is not an integer makes parseInt throw NumberFormatException out of
		// startSession.
		root.useRemoteIISOptionForBooksOnline = Integer.parseInt(
				settings.getSettings().getOrDefault("useRemoteIISOptionForBooksOnline", "0"));
		UserPreferences.load(settings.getUserPreferences());
		NTable.setTableLayoutSaveHandler(TableLayoutSaveHandler.getInstance());
		UIPersistenceUtils.setTableLayout(UserPreferences.instance().getLastSavedFeatures().getTableLayoutContext());
	}

	private void initUI(final IContext context) {
		setTitle("CommCell Console - " + context.getCommServeURL());
		// Disposing instead of exiting lets windowClosed run, so the preferences are saved before
		// System.exit(0).
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				savePreferences(context);
				System.exit(0);
			}
		});
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		treeModel = new DefaultTreeModel(root);
		// With this set, a node is drawn as a leaf only when it refuses children, so nodes not yet
		// loaded still show an expand handle.
		treeModel.setAsksAllowsChildren(true);
		tree = new JTree(treeModel);
		// The root is watched before populate, so the change its loading reports reaches
		// nodeChanged and redraws the tree.
		watch(root);
		root.populate();
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				CommNetTreeNode node = (CommNetTreeNode) e.getPath().getLastPathComponent();
				watch(node);
				node.populate();
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
			}
		});
		tree.addTreeSelectionListener(e -> {
			if (e.getNewLeadSelectionPath() != null)
				explore((CommNetTreeNode) e.getNewLeadSelectionPath().getLastPathComponent());
		});
		tree.addMouseListener(new MouseAdapter() {
			// Both press and release call popup because the popup trigger comes on a different
			// event depending on the platform; popup itself checks isPopupTrigger.
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			public void mouseClicked(MouseEvent e) {
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				if (path != null && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
					CommNetTreeNode node = (CommNetTreeNode) path.getLastPathComponent();
					// A node with an empty default string does nothing on double-click.
					if (!node.getDefaultString().isEmpty())
						node.menuAction(node.getDefaultString());
				}
			}
		});
		// The explorer must be tab 0 before the selection below, since explore renames tab 0.
		featureArea.addTab(root.getName(), explorer);
		FeatureFactory.getFactory().setFeatureShower((feature, select) -> showFeature(feature, select));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), featureArea);
		split.setDividerLocation(260);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(RuntimeContext.instance().getStatusBar(), BorderLayout.SOUTH);
		setSize(new Dimension(1100, 720));
		setLocationRelativeTo(null);
		// Selecting row 0 fires the selection listener, which explores the root and fills the
		// explorer at start-up.
		tree.setSelectionRow(0);
	}

	/** Shows the node's popup menu built from its popup strings ("X->" opens submenu X, "<-" closes it). */
	private void popup(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || path == null)
			return;
		tree.setSelectionPath(path);
		final CommNetTreeNode node = (CommNetTreeNode) path.getLastPathComponent();
		JPopupMenu menu = new JPopupMenu();
		// Holds the open menus, with the innermost on top. For example, the strings "Properties",
		// "All Tasks->", "Backup", "<-", "Delete" build Properties, then a submenu All Tasks
		// holding Backup, then Delete at the top level again.
		Deque<JComponent> menus = new ArrayDeque<>();
		menus.push(menu);
		for (final String label : node.getPopupStrings()) {
			if (label.equals("<-")) {
				menus.pop();
			} else if (label.endsWith("->")) {
				JMenu sub = new JMenu(label.substring(0, label.length() - 2));
				menus.peek().add(sub);
				menus.push(sub);
			} else {
				JMenuItem item = new JMenuItem(label);
				item.addActionListener(a -> node.menuAction(label));
				menus.peek().add(item);
			}
		}
		// A node with no popup strings gets no menu.
		if (menu.getComponentCount() > 0)
			menu.show(tree, e.getX(), e.getY());
	}

	/** Tells the tree and the explorer of the node's changes. */
	private void watch(CommNetTreeNode node) {
		// Removing before adding lets watch be called on the same node many times, as happens on
		// every expansion and selection.
		node.removeExplorer(this);
		node.addExplorer(this);
	}

	public void nodeChanged(CommNetTreeNode node, int code) {
		if (code == -1) {
			TreePath path = new TreePath(node.getPath());
			// The expansion state is read before the structure change so the path can be
			// re-expanded afterwards.
			boolean expanded = tree.isExpanded(path);
			treeModel.nodeStructureChanged(node);
			// New children are watched so their own later changes reach the frame.
			for (TreeNode child : node.getChildrens())
				watch((CommNetTreeNode) child);
			if (expanded)
				tree.expandPath(path);
			if (node == explored)
				show(node);
		} else if (code == -4) {
			tree.setSelectionPath(new TreePath(node.getPath()));
			explore(node);
		} else if (code == -7 && node == explored && node.isLoading()) {
			showInExplorer(new JLabel(StringBank.LOADING_DOTS.getI18n(), JLabel.CENTER), "");
		} else if (code == -7 && node == explored) {
			show(node);
		}
	}

	/** Shows the node's explorer: a table with a row per child, or the node's own view when it has no columns. */
	private void explore(CommNetTreeNode node) {
		watch(node);
		// explored is set before populate, so changes reported during loading already match it in
		// nodeChanged.
		explored = node;
		featureArea.setTitleAt(0, node.getName());
		node.populate();
		show(node);
	}

	/** Shows the explorer of the node as it is, without loading it (a cancelled load stays empty); a table with its count of rows. */
	private void show(CommNetTreeNode node) {
		// A node without columns shows its own view instead of a child table.
		if (node.getColumnNames().isEmpty()) {
			showInExplorer(node.getExplorerView(), "");
			return;
		}
		DefaultTableModel model = new DefaultTableModel(node.getColumnNames(), 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// One row per child, in child order. For example, 3 children give 3 rows and the status
		// text "3 " followed by the OBJECTS_1 string.
		for (int i = 0; i < node.getChildCount(); i++)
			model.addRow(((CommNetTreeNode) node.getChildAt(i)).getExplorerRow());
		NTable table = new NTable(model);
		table.setTableLayoutKey(node.getTableLayoutKey());
		// The explorer's Refresh: the node reloads its children (refresh(key)).
		JPopupMenu menu = new JPopupMenu();
		menu.add(StringBank.REFRESH.getI18n()).addActionListener(a -> node.refresh(null));
		table.getTable().setComponentPopupMenu(menu);
		table.getTable().setFillsViewportHeight(true);
		showInExplorer(table, node.getChildCount() + " " + StringBank.OBJECTS_1.getI18n());
	}

	/** Shows the view in the explorer and the status message that goes with it. */
	private void showInExplorer(JComponent view, String status) {
		// The status bar changes with every view, so showing an empty status clears the message
		// left by the previous node.
		RuntimeContext.instance().getStatusBar().setStatusMessage(status);
		explorer.removeAll();
		// A null view leaves the explorer empty; revalidate and repaint are needed because the
		// panel is already on screen when its contents change.
		if (view != null)
			explorer.add(view, BorderLayout.CENTER);
		explorer.revalidate();
		explorer.repaint();
	}

	/** Adds the feature as a closable tab (or selects its tab); closing the tab calls featureClosed(). */
	private void showFeature(final Feature feature, boolean select) {
		JComponent tab = featureTabs.get(feature);
		if (tab == null) {
			// Each feature is used as its own tab, so a Feature passed here must also be a
			// JComponent or the cast fails.
			tab = (JComponent) feature;
			featureTabs.put(feature, tab);
			featureArea.addTab(feature.getTitle(), feature.getIcon(), tab);
			final JComponent shown = tab;
			JPanel title = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
			title.setOpaque(false);
			title.add(new JLabel(feature.getTitle(), feature.getIcon(), JLabel.LEFT));
			JButton close = new JButton("x");
			close.setBorderPainted(false);
			close.setContentAreaFilled(false);
			close.setMargin(new java.awt.Insets(0, 2, 0, 2));
			// Removing the feature from the map means a later show adds a fresh tab and calls
			// featureActivated again.
			close.addActionListener(a -> {
				featureArea.remove(shown);
				featureTabs.remove(feature);
				feature.featureClosed();
			});
			title.add(close);
			featureArea.setTabComponentAt(featureArea.indexOfComponent(tab), title);
			// featureActivated runs only when the tab is first added, not when an existing tab is
			// re-selected.
			feature.featureActivated();
		}
		if (select)
			featureArea.setSelectedComponent(tab);
	}

	/** Saves the user preferences on the CommServe, so they are back at the next start. */
	private static void savePreferences(IContext context) {
		try {
			UserPref.instance(context).savePreferenceInServer(XMLEncoder.encode(UserPreferences.instance()));
		} catch (Exception e) {
			Logger.instance().println(Logger.ERROR, new Object[] {"cannot save the preferences", e});
		}
	}

	/** Busy cursor over the whole frame; input is blocked until {@link #resetFullBusyCursor()}. */
	public void setFullBusyCursor() {
		// The visible glass pane covers the whole frame, so the wait cursor shows wherever the
		// mouse is.
		getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		getGlassPane().setVisible(true);
	}

	public void resetFullBusyCursor() {
		getGlassPane().setVisible(false);
		getGlassPane().setCursor(Cursor.getDefaultCursor());
	}

	public void setBusyCursor() {
		// Only the frame's own cursor changes; unlike setFullBusyCursor, the glass pane stays
		// hidden and input is not blocked.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void resetCursor() {
		setCursor(Cursor.getDefaultCursor());
	}
}
