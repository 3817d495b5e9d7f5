/*
 * Shows a start-page dock feature built around an RSS view and drives a shared RssReader through
 * the feature lifecycle. Construction builds the UI. Activation only fetches the shared reader
 * instance. load and refresh pull feeds from the server, and closing the feature closes the
 * reader.
 */
package telnerex.features.summary;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureFactory;
import telnerex.features.rss.RssReader;
import telnerex.features.rss.RssView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Map;

import javax.swing.Action;

public class RssFeature extends AbstractFeature
{
    private IContext context;

    private RssView rssView;

    public RssFeature(IContext context)
    {
        // The feature is registered as the START_PAGE type, with a localized title and the icon
        // that RssView supplies.
        super(Feature.FeatureType.START_PAGE, StringBank.Start_Page.getI18n(), RssView.getRssViewImageIcon());
        this.context = context;
        initUI();
    }

    private void initUI()
    {
        setBackground(Color.WHITE);
        setLayout(new BorderLayout());
        rssView = new RssView();
        add(rssView, BorderLayout.CENTER);
        // The view supplies its own bottom panel, and that panel is docked below the view.
        add(rssView.getBottomPanel(), BorderLayout.SOUTH);
    }

    public void openFeature()
    {
        FeatureFactory.getFactory().showFeature(this, true);
    }

    public void featureActivated()
    {
        RssReader.getInstance();
    }

    public void load()
    {
        RssReader.getInstance().loadFromServer();
    }

    @Override
    public void featureClosed()
    {
        RssReader.getInstance().close();
    }

    @Override
    public void refresh()
    {
        super.refresh();
        // The reader reloads from the server before the view refreshes, so the view redraws from
        // the freshly loaded data.
        RssReader.getInstance().loadFromServer();
        rssView.refresh();
    }

    public Map<String, Action[]> getActionGroups()
    {
        return null;
    }

    public IContext getContext()
    {
        return context;
    }

}
