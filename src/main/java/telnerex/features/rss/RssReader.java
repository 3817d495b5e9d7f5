/*
 * Fetches a documentation site's RSS feed into a single shared channel and exposes its title,
 * description and items. getRssURL builds the feed address from the documentation URL in the
 * browser root node. On its first load, loadFromServer reads that address as an index page to
 * learn the feed file name, then parses the feed from the completed address. Every getter returns
 * null or 0 until a load succeeds. close drops both the channel and the singleton.
 */
package telnerex.features.rss;

import telnerex.cte.util.Logger;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import de.nava.informa.core.ChannelIF;
import de.nava.informa.core.ItemIF;
import de.nava.informa.impl.basic.ChannelBuilder;
import de.nava.informa.parsers.FeedParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

public class RssReader {
    public final String RSS_CHANNEL_NAME = "Simpana";
    private static RssReader reader;
    private ChannelIF cvChannel;
    private final String RSS_BASE_URI = "/rss";
    /**
     * Starts empty, so the first load looks up the file name; once found, it is reused by every
     * later load of this instance.
     */
    private String rssFileName ="";

    //Make it singleton
    public static RssReader getInstance(){
        synchronized (RssReader.class) {
            if(reader == null)
                reader = new RssReader();
        }
        return reader;
    }

    public void loadFromServer(){
        // Cleared first, so a failed fetch or parse leaves the getters returning null or 0 rather
        // than stale items.
        this.cvChannel = null;
        try {
            if(rssFileName==null || rssFileName.equalsIgnoreCase("")){
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(getRssURL()).openStream()))) {
                    String inputLine;

                    // The index page redirects via window.location to the actual feed file
                    while ((inputLine = in.readLine()) != null){
                        if(inputLine.indexOf("window.location") > -1){
                           int begPos = inputLine.indexOf("\"");
                           if(begPos > -1 && inputLine.indexOf("\"", begPos+1) > -1){
                               // Takes the text between the first pair of double quotes on the
                               // first window.location line. If no such line is found, the name
                               // stays empty and the feed is parsed from the index address itself.
                               rssFileName = inputLine.substring(begPos+1, inputLine.indexOf("\"", begPos+1));
                               break;
                           }
                        }
                    }
                }
            }
            this.cvChannel = FeedParser.parse(new ChannelBuilder(), new URL(getRssURL()));
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.instance().log(Level.SEVERE, this, "loadDataFromServer", new Object[]{ex.getMessage()});
        }
    }

    public String getRssURL(){
        String URI = "";
        if(CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).useRemoteIISOptionForBooksOnline > 0)
            URI = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).alternateDocumentationURL;
        else
            URI = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext()).defaultDocumentationURL;

        int pos = 0;
        for(int i = 0; i < 1; i++){
            pos = URI.lastIndexOf("/");
            if(pos > 0)
                URI = URI.substring(0, pos);
        }

        return URI + RSS_BASE_URI + rssFileName;

    }

    public String getTitle(){
        if(this.cvChannel != null)
            return this.cvChannel.getTitle();
        else
            return null;
    }

    public String getDescription(){
        if(this.cvChannel != null)
            return this.cvChannel.getDescription();
        else
            return null;
    }

    public Collection<ItemIF> getRssContent(){
        if(this.cvChannel != null)
            return this.cvChannel.getItems();
        else
            return null;
    }

    public int getSize(){
        if(this.cvChannel != null)
            return this.cvChannel.getItems().size();
        else
            return 0;
    }

    /**
     * Newest items come first, through the reversed date comparator; items without a date go last.
     * Returns null when no channel is loaded or it has no items. The list returned by
     * Arrays.asList has a fixed size.
     */
    public List<ItemIF> getSortedRssContent(){
        if(this.cvChannel != null && getSize() > 0) {
            Collection<ItemIF> collection = getRssContent();
            ItemIF[] items = collection.toArray(new ItemIF[collection.size()]);
            Arrays.sort(items, new ItemDateComparator(true));

            return Arrays.asList(items);
        }
        return null;
    }

    public void close(){
        // Resetting the singleton makes the next getInstance build a fresh reader, so the feed
        // file name is looked up again.
        this.cvChannel = null;
        synchronized (RssReader.class) {
            reader = null;
        }
    }
}
