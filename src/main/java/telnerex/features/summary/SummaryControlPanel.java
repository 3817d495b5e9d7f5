/*
 * Presents an object's properties as a control panel of actions, one per name/value pair, where
 * each action copies "name:value" to the system clipboard. The static createView methods split
 * pairs into plain ones, shown directly, and Model-valued ones, shown as nested collapsible panels
 * built recursively. createActions measures the longest property name into maxStingDim.
 * ControlIcon sizing and the first column width both read that size, so it must be set before the
 * panel is laid out or painted. The chosen view mode is read from and written back to
 * UserPreferences.
 */
package telnerex.features.summary;

import com.jgoodies.binding.beans.Model;

import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.ControlPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SummaryPanel;
import telnerex.msgs.EVGui.ClientReadiness;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;

public class SummaryControlPanel extends ControlPanel
{
	/**
	 * An off-screen label used only to measure the preferred size of the longest property name.
	 */
	JSLabel maxStringLabel = new JSLabel();
    /**
     * Set by createActions from the longest name, and it stays null when createActions receives
     * null pairs.
     */
    Dimension maxStingDim = null;
	private NameValuePair[] nameValuePairs;
		
	/**
	 * The actions are built first because initUI needs them, and the starting view is restored
	 * from the user's saved preference.
	 */
	public SummaryControlPanel(Object obj, NameValuePair[] nvPairs)
	{
	    Action[] actions = createActions(obj, nvPairs);	    
	    initUI(actions, UserPreferences.instance().getSummaryControlPanelView(), false);
	}
	
	/**
	 * Persists the newly chosen view so the next summary panel opens in the same mode.
	 */
	protected void showView(String newView)
	{
	    super.showView(newView);
	    UserPreferences.instance().setSummaryControlPanelView(newView);
	}
	
	/**
	 * Adds a Copy All item to the inherited popup, which copies every pair at once.
	 */
	protected JPopupMenu createPopupMenu()
	{
	    JPopupMenu menu = super.createPopupMenu();
	    JMenuItem copyAll = menu.add(new JMenuItem(SummaryStringBank.Copy_All.getI18n()));
	    copyAll.addActionListener(new ActionListener() {	        
	        @Override
	        public void actionPerformed(ActionEvent ae)
	        {
	            StringBuffer copyContent = new StringBuffer();
	            // Each pair becomes "name:value" followed by a newline; for example, pairs (Host,
	            // a) and (Port, 23) produce "Host:a\nPort:23\n".
	            for(NameValuePair valuePair : nameValuePairs)
	            {
	                copyContent.append(valuePair.getName()+":"+valuePair.getValue());
	                copyContent.append("\n");
	            }
	            StringSelection text = new StringSelection(copyContent.toString());
	            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);	            
	        }
	    });
	    return menu;
	}

    private Action[] createActions(Object obj, NameValuePair[] nvPairs)
	{
	    // Stored before the null check, so getNameValuePairs returns exactly the array passed in.
	    nameValuePairs = nvPairs;
	    if(nameValuePairs == null)
	        return new Action[0];
	    
	    List<AbstractAction> actions = new ArrayList<AbstractAction>();
	    String longestName = "";
	    // The strict less-than keeps the first of several equal-length names; with "Id" then "Os",
	    // "Id" stays.
	    for(NameValuePair nvp : nameValuePairs)
            if(longestName.length() < nvp.getName().length())
                longestName = nvp.getName();

        // The localized space is appended so the measured width includes a small gap after the
        // name.
        maxStringLabel.setText(longestName+SummaryStringBank.Space.getI18n());
        maxStingDim = maxStringLabel.getUI().getPreferredSize(maxStringLabel);
        		
        for(final NameValuePair nameValuePair : nameValuePairs)
	    {
	        // The action's text is the value and its icon renders the name, so each item reads as
	        // a name badge next to its value.
	        AbstractAction action = new AbstractAction(nameValuePair.getValue().toString(), new ControlIcon(nameValuePair.getName()))
	        {
	            public void actionPerformed(ActionEvent evt)
	            {
	                String copyContent = nameValuePair.getName()+":"+nameValuePair.getValue();
	                StringSelection text = new StringSelection(copyContent);
	                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
	            }
	            
	            // The tooltip is the property name. Requests for "LARGE_ICON" or "MEDIUM_ICON" are
	            // redirected to SMALL_ICON, so every view size draws the same ControlIcon.
	            public Object getValue(String key)
	            {
	                if(key.equals(Action.SHORT_DESCRIPTION))
	                    return nameValuePair.getName();
	                
	                if(key.equals("LARGE_ICON"))
	                    key = Action.SMALL_ICON;
	                if(key.equals("MEDIUM_ICON"))
	                    key = Action.SMALL_ICON;
	                return super.getValue(key);
	            }
	        };	        	        
	        actions.add(action);
	    }
	    return actions.toArray(new Action[0]);
	}

    protected String createOpenActionName()
    {      
        return SummaryStringBank.Copy.getI18n();
    }
    
    /**
     * Column 0 is labelled as the property, and any other column as its value.
     */
    public String getTableColumnName(int column)
    {
        if(column == 0)
            return SummaryStringBank.Property.getI18n();
        else
            return SummaryStringBank.Property_Value.getI18n();
    }

    /**
     * Column 1, the value column, is the one that holds the controls.
     */
    protected int getControlColumn()
    {
    
        return 1;
    }
	
	/**
	 * Draws a property name as a bold HTML label on a light gray background. Every instance is
	 * sized from the shared maxStingDim, so all icons line up to the same width.
	 */
	class ControlIcon implements Icon
	{
	    private JSLabel text;
        public ControlIcon(String nameOfControl) 
	    {
            Color color = Color.gray.brighter().brighter();
            // The doubled single quotes yield literal quotes in the style attribute, because a
            // single quote is MessageFormat's escape character.
            text = new JSLabel(
                    MessageFormat.format("<html><p style=''padding-top:1px;padding-bottom:1px;padding-left:5px;padding-right:5px;font-weight:bold;" +
                    		"background-color: rgb({0},{1},{2})''>{3}</p></html>", 
                            color.getRed(), color.getGreen()+"", color.getBlue()+"",nameOfControl));

            text.setBorder(BorderFactory.createEmptyBorder());
            text.setSize(maxStingDim);
        }
	    
        /**
         * In the details view the names already appear in a table column, so the icon collapses to
         * zero size. Otherwise 10 pixels of padding are added; a measured height of 16 gives 26.
         */
        public int getIconHeight()
        {
            if(ControlPanel.VIEW_DETAILS.equals(currentView))
                return 0;
            
            return maxStingDim.height+10;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {            
            // List and tiles views right-align the name toward its value, and the icon view
            // centers it. Details leaves the alignment as it was.
            if(ControlPanel.VIEW_LIST.equals(currentView))
                text.setHorizontalAlignment(SwingConstants.RIGHT);
            else if(ControlPanel.VIEW_ICON.equals(currentView))
                text.setHorizontalAlignment(SwingConstants.CENTER);
            else if(ControlPanel.VIEW_TILES.equals(currentView))
                text.setHorizontalAlignment(SwingConstants.RIGHT);
                    
            // SwingUtilities.paintComponent stamps the label onto c at the icon's bounds without
            // adding it to the component tree.
            SwingUtilities.paintComponent(g, text, (JComponent) c, x, y, getIconWidth(), getIconHeight());
        }

        public int getIconWidth()
        {
            if(ControlPanel.VIEW_DETAILS.equals(currentView))
                return 0;
            
            // 40 pixels of padding are added; a measured width of 120 gives 160.
            return maxStingDim.width+40;
        }	    
	}

    /**
     * No gap is left between items, either here or horizontally below.
     */
    protected int getVerticalSpace()
    {
        return 0;
    }
    
    protected int getHorzontalSpace()
    {
        return 0;
    }
    
    /**
     * The details view's first column is exactly as wide as the longest measured name.
     */
    protected int createFirstColumnWidth()
    {
        return maxStingDim.width;
    }

    /**
     * The object is converted into pairs, and each value is routed. Model values become nested
     * panels: ClientReadiness gets a dedicated grid and other models recurse into this method.
     * List values are flattened to a single string, for example ["a<BR/>", "b"] becomes "a\nb".
     * Anything else is kept as is.
     */
    public static SummaryControlPanel createView(Object obj)
    {        
        NameValuePair[]  pairs = new ObjectToDataColumnsConverter(obj).getNameValuePairs();
        List<NameValuePair> modelPairs = new ArrayList<NameValuePair>();
        List<NameValuePair> arrayPairs = new ArrayList<NameValuePair>();
  
        for(NameValuePair nvPair : pairs)
        {
            if(nvPair.getValue() instanceof Model)
            {
                modelPairs.add(nvPair);
            }
            else if(nvPair.getValue() instanceof List)
            {
                List arr = (List)nvPair.getValue();                
                arrayPairs.add(new NameValuePair(nvPair.getName(),getListToString(arr)));
            }
            else 
                arrayPairs.add(nvPair);
        }        
        SummaryControlPanel summaryControlPanel =  new SummaryControlPanel(obj, arrayPairs.toArray(new NameValuePair[0]));
        if(modelPairs.size()>0)
        {
            SummaryPanel summaryPanel = new SummaryPanel();
            for(NameValuePair nvPair : modelPairs)
            {
                if(nvPair.getValue() instanceof ClientReadiness)
                {
                    summaryPanel.addCollapsiblePanel(nvPair.getName(), getClientReadinessPanel(nvPair.getValue()));
                }
                else
                {
                    summaryPanel.addCollapsiblePanel(nvPair.getName(), createView(nvPair.getValue()));
                }
            }            
            // The nested collapsible sections are attached at SOUTH, below the main property list.
            summaryControlPanel.add(summaryPanel, BorderLayout.SOUTH);
        }
        return summaryControlPanel;
    }

    public static String getListToString(List arr)
    {
        return getListToString(arr, true);
    }

    /**
     * Concatenates each element's toString with no separator. When replaceBR is true, each "<BR/>"
     * becomes a newline for plain-text display. The client readiness panel passes false so that
     * its HTML pane can render the markup.
     */
    public static String getListToString(List arr, boolean replaceBR)
    {
        StringBuffer htmlContent = new StringBuffer();
        for(int i=0; i< arr.size(); i++)
        {
            String each = arr.get(i).toString();
            if(replaceBR)
                each = each.replace("<BR/>", "\n");
            htmlContent.append(each);
        }
        return htmlContent.toString();
    }
    
    /**
     * Works like createView(Object), but starts from ready-made pairs. List values are not
     * flattened, ClientReadiness is not special-cased, and no source object is passed to the
     * panel.
     */
    public static SummaryControlPanel createView(NameValuePair[]  pairs)
    {
        List<NameValuePair> modelPairs = new ArrayList<NameValuePair>();
        List<NameValuePair> arrayPairs = new ArrayList<NameValuePair>();
  
        for(NameValuePair nvPair : pairs)
        {
            if(nvPair.getValue() instanceof Model)
            {
                modelPairs.add(nvPair);
            }
            else
            {
                arrayPairs.add(nvPair);
            }
        }
        SummaryControlPanel summaryControlPanel =  new SummaryControlPanel(null, arrayPairs.toArray(new NameValuePair[0]));
        if(modelPairs.size()>0)
        {
            SummaryPanel summaryPanel = new SummaryPanel();
            for(NameValuePair nvPair : modelPairs)
            {
                summaryPanel.addCollapsiblePanel(nvPair.getName(), createView(nvPair.getValue()));
            }            
            summaryControlPanel.add(summaryPanel, BorderLayout.SOUTH);
        }
        return summaryControlPanel;
    }
    
    public NameValuePair[] getNameValuePairs()
    {
        return this.nameValuePairs;
    }
    
    /**
     * Builds a grid with one bold-label row per non-Model field of a ClientReadiness, plus a
     * right-click Copy All menu. It returns null for any other object.
     */
    private static JPanel getClientReadinessPanel(Object modelObject)
    {
        if(modelObject instanceof ClientReadiness)
        {
            final NameValuePair[]  pairs = new ObjectToDataColumnsConverter(modelObject).getNameValuePairs();
            JPanel clientReadinessPanel = new JPanel();
            clientReadinessPanel.setOpaque(false);            
            clientReadinessPanel.setLayout(new GridBagLayout());
                        
            final JPopupMenu menu = new JPopupMenu();
            JMenuItem copyAll = menu.add(new JMenuItem(SummaryStringBank.Copy_All.getI18n()));
            copyAll.addActionListener(new ActionListener() 
            {               
                @Override
                public void actionPerformed(ActionEvent ae) {
                    StringBuffer copyContent = new StringBuffer();
                    for(NameValuePair valuePair : pairs)
                    {
                        copyContent.append(valuePair.getName()+":"+valuePair.getValue());
                        copyContent.append("\n");
                    }
                    StringSelection text = new StringSelection(copyContent.toString());
                    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);                   
                }
            });
            
            clientReadinessPanel.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    // Only button 3, commonly the right button, opens the menu.
                    if(me.getButton() == MouseEvent.BUTTON3)
                       menu.show(me.getComponent(), me.getX(), me.getY());
                }
            });
            
            // Model-valued fields get no row here, yet Copy All above still includes them because
            // it iterates over the full pairs array.
            for(NameValuePair nvPair : pairs)
            {
                if(!(nvPair.getValue() instanceof Model)) 
                {
                    JSLabel label = new JSLabel(nvPair.getName());
                    label.setFont(label.getFont().deriveFont(Font.BOLD));
                    label.setVerticalTextPosition(SwingConstants.TOP);
                    label.setHorizontalTextPosition(SwingConstants.RIGHT);                    
                    if(nvPair.getValue() instanceof List)
                    {
                        List value = (List)nvPair.getValue();
                        // "<BR/>" is kept so the HTML pane renders real line breaks. The body rule
                        // then matches the pane's font to the standard label font so list values
                        // look like the other rows.
                        JEditorPane valueComp = new JEditorPane("text/html",getListToString(value, false));                     
                        Font font = UIManager.getFont("Label.font"); 
                        String bodyRule = "body { font-family: " + font.getFamily() + "; " + 
                                "font-size: " + font.getSize() + "pt; }";   
                        ((HTMLDocument)valueComp.getDocument()).getStyleSheet().addRule(bodyRule);
                        LayoutUtils.addRow(clientReadinessPanel, label, valueComp, true);
                    }    
                    else
                    {
                        LayoutUtils.addRow(clientReadinessPanel, label, new JLabel(nvPair.getValue().toString()), true);
                    }
                }
            }
            // A transparent filler panel is handed to LayoutUtils.fillRemaining after the last
            // row.
            JPanel hack = new JPanel();
            hack.setOpaque(false);
    
            LayoutUtils.fillRemaining(clientReadinessPanel, hack);
            return clientReadinessPanel;
        }
        return null;
        
    }
}
