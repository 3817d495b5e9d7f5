/*
 * Builds a Swing panel that shows RSS items from the RssReader singleton, grouped into one
 * collapsible pane per category. Construction and refresh call initUI(true), which shows a loading
 * label, runs loadFromServer in the worker's construct step, and then in its finished step builds
 * the titled outer pane, its header controls and a scroll pane of content. The content comes from
 * getRssViewPanel, which groups items by category title and builds each group with
 * constructRssCategoryView and constructRssItemView. The shared hideCategory flag is flipped by
 * the header checkbox, which calls initUI(false) to rebuild only the content from data already
 * loaded. getBottomPanel offers a separate checkbox that reads and writes the show-on-startup user
 * preference.
 */
package telnerex.features.rss;

import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.pane.CollapsiblePaneTitleButton;
import com.jidesoft.pane.CollapsiblePanes;

import telnerex.components.StringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.DesktopBrowserLauncher;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JSLabel;
import telnerex.cte.util.Logger;
import telnerex.features.FeatureStringBank;
import telnerex.sys.image.ImageManager;

import de.nava.informa.core.CategoryIF;
import de.nava.informa.core.ItemIF;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RssView extends JPanel{

    /**
     * Applied to this panel, the outer pane, header, scroll viewport, category panes and item
     * panels so the whole view shares one background.
     */
    public static final Color BACKGROUND_COLOR = Color.WHITE;

    /**
     * Created only on a reloading pass; a non-reloading rebuild reuses it and only swaps its
     * content pane, so a reloading pass must have run first.
     */
    private CollapsiblePane viewContainer;

    /**
     * When true, category panes lose their title bar, expand button and collapsibility and show
     * their items expanded with no insets; read by constructRssCategoryView on every rebuild.
     */
    private boolean hideCategory = false;

    public RssView() {
        super(new BorderLayout());
        initUI();
    }

    /**
     * Need to call on a swing thread.
     */
    public void refresh() {
        // Clears the old outer pane so the loading label added by initUI is the only child while
        // the new data loads.
        removeAll();
        initUI();
    }

    private void initUI() {
        initUI(true);
    }

    /**
     * With reloadData true this shows a loading label, fetches from the server and rebuilds the
     * header; with false it skips both and only replaces the content pane using what RssReader
     * already holds.
     */
    protected void initUI(final boolean reloadData) {
        if (reloadData) {
            setBackground(BACKGROUND_COLOR);
            setLayout(new BorderLayout());
            add(new JSLabel(StringBank.LOADING_DOTS.getI18n(), ImageManager.getInstance().getIcon("Progress-Blue"), SwingConstants.CENTER), BorderLayout.CENTER);
        }
        // The finished step relies on construct having run loadFromServer first, since it reads
        // the title, URL, size and items from the same reader.
        final SwingWorker<Void> worker  = new SwingWorker<Void>() {
            public Void construct() {
                if (reloadData) {
                    RssReader.getInstance().loadFromServer();
                }
                return null;
            }

            public void finished() {
                if (reloadData) {
                    // Drops the loading label before the new outer pane is added at CENTER.
                    removeAll();
                    // Falls back to the start page string when the reader has no feed title.
                    viewContainer = new CollapsiblePane(RssReader.getInstance().getTitle() != null ? RssReader.getInstance().getTitle() : StringBank.Start_Page.getI18n());
                    viewContainer.setTitleIcon(getRssViewImageIcon());
                    viewContainer.setShowTitleBar(true);
                    viewContainer.setShowExpandButton(false);
                    viewContainer.setContentAreaFilled(false);
                    // Not collapsible and without an expand button, the outer pane acts as a fixed
                    // titled frame around the content.
                    viewContainer.setCollapsible(false);
                    viewContainer.setEmphasized(false);
                    viewContainer.setAutoscrolls(false);
                    viewContainer.setStyle(0);
                    viewContainer.setBackground(BACKGROUND_COLOR);
                    
                    JPanel compositePanel = new JPanel(new GridBagLayout());
                    compositePanel.setBackground(BACKGROUND_COLOR);
                    
                    GridBagConstraints c = new GridBagConstraints();
                    // Header constraints: the checkbox goes in column 0 with a 64-pixel left
                    // inset, and the same constraints are reused for the RSS button in column 1.
                    c.anchor = GridBagConstraints.EAST;
                    c.weightx = 1;
                    c.weighty = 0;
                    c.ipadx = 0;
                    c.ipady = 0;
                    c.insets.top = 0;
                    c.insets.right = 0;
                    c.insets.bottom = 0;
                    c.insets.left = 64;
                    c.fill = GridBagConstraints.HORIZONTAL;
                    c.gridx = 0;
                    c.gridy = 0;
                    // Starts from the current hideCategory value, so a header rebuilt by a reload
                    // keeps the user's last choice.
                    final JCheckBox hideCategoryButton = new JCheckBox(FeatureStringBank.hideRssCategory.getI18n(), hideCategory);
                    hideCategoryButton.setBackground(BACKGROUND_COLOR);
                    hideCategoryButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The header and this checkbox stay in place; only the content is
                            // rebuilt, so the category panes pick up the new flag.
                            hideCategory = hideCategoryButton.isSelected();
                            // False means we won't reload data.
                            initUI(false);
                        }
                    });
                    compositePanel.add(hideCategoryButton, c);
                    
                    // The RSS button shows the feed URL as its tooltip and opens that URL on a
                    // left click through RssLinkListener.
                    CollapsiblePaneTitleButton btnRSS = new CollapsiblePaneTitleButton(viewContainer, getRssImageIcon());
                    String rssUrl = RssReader.getInstance().getRssURL();
                    btnRSS.setToolTipText(rssUrl);
                    btnRSS.addMouseListener(new RssLinkListener(rssUrl));
                    btnRSS.setRolloverEnabled(true);
                    
                    // Moves to the next column on the same row so the RSS button sits to the right
                    // of the checkbox.
                    c.gridx ++;
                    
                    compositePanel.add(btnRSS, c);
                    viewContainer.setTitleComponent(compositePanel);
                    add(viewContainer, BorderLayout.CENTER);
                }
                    
                // Runs on both reloading and non-reloading passes, so a fresh scroll pane replaces
                // the old content each time.
                JScrollPane scrollPane = new JScrollPane();
                scrollPane.getViewport().setBackground(BACKGROUND_COLOR);
                // An empty reader gets a centred "no items" label instead of the grouped view.
                if (RssReader.getInstance().getSize() > 0) {
                    scrollPane.getViewport().add(getRssViewPanel());
                } else  {
                    scrollPane.getViewport().add(new JSLabel(StringBank.THERE_ARE_NO_ITEMS_1.getI18n(), SwingConstants.CENTER));
                }
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                // Replacing the content pane is what lets initUI(false) swap the view without
                // calling removeAll on this panel.
                viewContainer.setContentPane(scrollPane);
                // Deferred to a later event so the scroll reset happens after the new content is
                // in place, leaving the view scrolled to the top-left.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (scrollPane.getVerticalScrollBar() != null) {
                            scrollPane.getVerticalScrollBar().setValue(0);
                        }
                        if (scrollPane.getHorizontalScrollBar() != null) {
                            scrollPane.getHorizontalScrollBar().setValue(0);
                        }
                    }
                });
            }
        };
        worker.start();
    }


    /**
     * Groups items by each category title, so an item with several categories appears under each,
     * and an item with no non-empty category title is not shown. For example, A in {News, Tech}
     * and B in {Tech} give News:[A] and Tech:[A, B]; the TreeMap orders categories by natural
     * String order, and items keep the order of getSortedRssContent.
     */
    protected JComponent getRssViewPanel() {
        CollapsiblePanes categoryContainer = new CollapsiblePanes();
        categoryContainer.setBackground(BACKGROUND_COLOR);
        categoryContainer.setOpaque(false);
        categoryContainer.setAutoscrolls(false);

        if (RssReader.getInstance().getSize() > 0) {
            TreeMap<String, Vector<ItemIF>> categoryGrouper = new TreeMap<String, Vector<ItemIF>>();
            for (ItemIF item : RssReader.getInstance().getSortedRssContent()) {
                for (CategoryIF position : (ArrayList<CategoryIF>) (ArrayList) item.getCategories()) {
                    // Skips null categories and null or empty titles, which would otherwise form a
                    // blank group.
                    if (position != null && position.getTitle() != null && position.getTitle().length() > 0) {
                        if (categoryGrouper.containsKey(position.getTitle())) {
                            Vector <ItemIF> itemVector = categoryGrouper.get(position.getTitle());
                            itemVector.add(item);
                        } else {
                            Vector <ItemIF> itemVector = new Vector<ItemIF>();
                            itemVector.add(item);
                            categoryGrouper.put(position.getTitle(), itemVector);
                        }
                    }
                }
            }

            Set <String> keys = categoryGrouper.keySet();
            for (String key : keys) {
                // Adds the category panes in the TreeMap's key order, so they appear sorted by
                // title.
                categoryContainer.add(constructRssCategoryView(key, categoryGrouper.get(key)));
            }
        }
        // Called after all category panes are added, including when there are none, so an empty
        // container is still returned.
        categoryContainer.addExpansion();
        return categoryContainer;
    }

    /**
     * The title shows the item count with a singular or plural word, e.g. three items give "Tech
     * (3 Items)" and one gives "Tech (1 Item)".
     */
    private CollapsiblePane constructRssCategoryView(String categoryTitle, Vector<ItemIF> items) {
        CollapsiblePane categoryPane = new CollapsiblePane();
        if (items.size() > 1) {
            categoryPane.setTitle(categoryTitle + " (" + items.size() + " " + StringBank.Items.getI18n() + ")");
        } else {
            categoryPane.setTitle(categoryTitle + " (" + items.size() + " " + StringBank.Item.getI18n() + ")");
        }
        categoryPane.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        categoryPane.setForeground(Color.BLACK);
        categoryPane.setContentAreaFilled(false);
        // The veto exception that setCollapsed can throw is ignored, leaving the pane in whatever
        // state it already had.
        try {
            categoryPane.setShowTitleBar(!hideCategory);
            categoryPane.setShowExpandButton(!hideCategory);
            categoryPane.setCollapsible(!hideCategory);
            // Visible categories start collapsed; hidden ones are expanded, because without a
            // title bar there would be no way to open them.
            categoryPane.setCollapsed(!hideCategory);
        } catch (PropertyVetoException ex) {
        }
        // Only the expand button toggles a category; clicking the title does not.
        categoryPane.setCollapseOnTitleClick(false);
        categoryPane.setEmphasized(false);
        categoryPane.setAutoscrolls(false);
        categoryPane.setStyle(CollapsiblePane.TREE_STYLE);
        categoryPane.setBackground(BACKGROUND_COLOR);
        
        //Layout constraints for the item views of this category
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.ipadx = 0;
        constraints.ipady = 0;

        // When titles are shown, items get an 8-pixel top gap, a 4-pixel bottom gap and a 32-pixel
        // indent under the title; when hidden, they sit flush.
        if (!hideCategory) {
            constraints.insets.top = 8;
            constraints.insets.right = 0;
            constraints.insets.bottom = 4;
            constraints.insets.left = 32;
        } else {
            constraints.insets.top = 0;
            constraints.insets.right = 0;
            constraints.insets.bottom = 0;
            constraints.insets.left = 0;
        }
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 0;
        
        //Iterate through items in this category
        for (ItemIF item : items) {
            categoryPane.add(constructRssItemView(item), constraints);
            // Each item gets its own row, so items stack vertically in list order.
            constraints.gridy ++;
        }
        
        return categoryPane;
    }
    
    /**
     * Builds one item as a bold blue title with a hand cursor that opens the item's link on left
     * click, with the item description rendered as HTML on the row below.
     */
    private JPanel constructRssItemView(ItemIF item) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        panel.setBackground(BACKGROUND_COLOR);
        
        JSLabel title = new JSLabel(item.getTitle());
        title.setFont(new Font("Tahoma", Font.BOLD, 11));
        title.setForeground(Color.BLUE);
        title.setBackground(UIManager.getColor("Panel.background"));
        title.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        title.addMouseListener(new RssLinkListener(item.getLink()));
        
        // The description is treated as HTML markup and made read-only so it reads as text rather
        // than an editor.
        JEditorPane txtDescription  = new JEditorPane("text/html", item.getDescription());
        txtDescription.setOpaque(false);
        txtDescription.setEditable(false);
        txtDescription.setMargin(new Insets(0, 8, 0, 0));
        txtDescription.setBackground(UIManager.getColor("Panel.background"));
        txtDescription.setFont(new Font("Tahoma", Font.PLAIN, 11));
                
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.insets.top = 0;
        constraints.insets.right = 0;
        constraints.insets.bottom = 0;
        constraints.insets.left = 0;
        constraints.gridx = 0;
        constraints.gridy = 0;
        panel.add(title, constraints);
        constraints.gridx = 0;
        constraints.gridy = 1;
        // Only the description fills horizontally; the title label keeps its preferred width,
        // which limits its clickable area to the text.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        panel.add(txtDescription, constraints);
        return panel;
    }
    
    /**
     * Returns a separate footer with a separator and a show-on-startup checkbox; this class never
     * adds it to itself.
     */
    public JComponent getBottomPanel() {
        JPanel panel = new JPanel();
        panel.setBackground(BACKGROUND_COLOR);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(new JSeparator(SwingConstants.HORIZONTAL));
        final JCheckBox chkShowOnStartup = new JCheckBox(StringBank.Show_on_startup.getI18n());
        chkShowOnStartup.setBackground(BACKGROUND_COLOR);
        chkShowOnStartup.setSelected(isShowOnStartup());
        // A ChangeListener also fires on rollover and press changes, so the preference may be
        // written several times with the same value.
        chkShowOnStartup.addChangeListener(new ChangeListener() {
           public void stateChanged(ChangeEvent e) {
                setShowOnStartup(chkShowOnStartup.isSelected());
           }
        });
        panel.add(chkShowOnStartup);
        return panel;
    }
    
    public static ImageIcon getRssViewImageIcon() {
        return ImageManager.getInstance().getIcon("whatsnew");
    }

    public static ImageIcon getRssImageIcon() {
        return ImageManager.getInstance().getIcon("rss");
    }
    
    /**
     * Reads the start-page-on-login flag from user preferences rather than keeping it in this
     * view.
     */
    public boolean isShowOnStartup() {
        return UserPreferences.instance().isShowStartPageOnLogin();
    }
    
    public void setShowOnStartup(boolean showOnStartup) {
        UserPreferences.instance().setShowStartPageOnLogin(showOnStartup);
    }
    
    /**
     * Class that will open the link when clicked.
     */
    class RssLinkListener implements MouseListener {

        /**
         * Stays null when the URL constructor receives null; a click then only logs and opens
         * nothing.
         */
        private String urlLink;

        RssLinkListener(String newUrlLink) {
            urlLink = newUrlLink;
        }

        /**
         * Converts the URL to its string form, so both constructors end with the same kind of
         * value.
         */
        RssLinkListener(URL newUrlLink) {
            if (newUrlLink != null) {
                urlLink = newUrlLink.toExternalForm();
            }
        }

        public void mouseClicked(MouseEvent e) {
            // Reacts only to left-button clicks; any click count, including a single click, opens
            // the link.
            if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() > 0) {
                Logger.instance().log(Level.INFO, this, "mouseClicked", new Object[]{"Link ==> " + urlLink});
                if (urlLink != null) {
                    try {
                        // A failure to open the browser is printed and logged at SEVERE level
                        // only, with no message shown to the user.
                        DesktopBrowserLauncher.openURL(urlLink);
                    } catch (IOException ie) {
                        ie.printStackTrace();
                        Logger.instance().log(Level.SEVERE, this, "mouseClicked", new Object[]{ie.getMessage()});
                    }
                }
                // Consumed only on the left-click path, so other buttons still reach other
                // listeners.
                e.consume();
            }
        }

        /**
         * The remaining mouse events are not needed; only clicks open links.
         */
        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }
}
