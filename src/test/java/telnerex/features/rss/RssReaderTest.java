/*
 * Checks RssReader, one shared instance from getInstance(), that is closed after every test. The
 * first test loads from the fixture, following its documentation index to the feed, and expects
 * the title, six items ordered newest first, and links under the fixture's docs path. The second
 * sorts bare items with ItemDateComparator and expects undated ones last. The third points the
 * root node's documentation URL at an unreachable address and expects an empty reader, then
 * restores the URL.
 */
package telnerex.features.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import de.nava.informa.core.ItemIF;
import de.nava.informa.impl.basic.Item;
import telnerex.stub.CommServeFixture;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

public class RssReaderTest {

	@After
	public void closeReader() {
		// All tests use the one reader from getInstance(), so it is closed after each of them.
		RssReader.getInstance().close();
	}

	@Test
	public void followsTheIndexPageToTheFeedAndSortsNewestFirst() throws Exception {
		String commServe = CommServeFixture.start().getURL();
		RssReader reader = RssReader.getInstance();
		reader.loadFromServer();
		assertTrue(reader.getRssURL().endsWith("/docs/rss/whatsnew.xml"));
		assertEquals("What's New in the CommCell", reader.getTitle());
		List<ItemIF> items = reader.getSortedRssContent();
		assertEquals(6, items.size());
		for (int i = 1; i < items.size(); i++)
			assertTrue(!items.get(i).getDate().after(items.get(i - 1).getDate()));
		assertTrue(items.get(0).getLink().toString().startsWith(commServe + "docs/"));
	}

	@Test
	public void undatedItemsSortAfterTheDatedOnes() {
		ItemIF[] items = new ItemIF[5];
		// -1 stands for an item with no date. With true the dated items come out 3000, 2000, 1000
		// and the two undated ones follow.
		long[] dates = { 2000, -1, 1000, -1, 3000 };
		for (int i = 0; i < items.length; i++) {
			items[i] = new Item();
			items[i].setDate(dates[i] < 0 ? null : new Date(dates[i]));
		}
		Arrays.sort(items, new ItemDateComparator(true));
		long[] sorted = new long[items.length];
		for (int i = 0; i < items.length; i++)
			sorted[i] = items[i].getDate() == null ? -1 : items[i].getDate().getTime();
		assertEquals("[3000, 2000, 1000, -1, -1]", Arrays.toString(sorted));
	}

	@Test
	public void anUnreachableSiteGivesNoItems() throws Exception {
		CommServeFixture.start();
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext());
		String url = root.defaultDocumentationURL;
		// A localhost address on port 1, which the load is expected to fail to read. The finally
		// block restores the field because the root node is shared with other tests.
		root.defaultDocumentationURL = "http://localhost:1/docs/index.htm";
		try {
			RssReader reader = RssReader.getInstance();
			reader.loadFromServer();
			// An empty load gives size 0 and null for both the content and the title, not an empty
			// list.
			assertEquals(0, reader.getSize());
			assertNull(reader.getSortedRssContent());
			assertNull(reader.getTitle());
		} finally {
			root.defaultDocumentationURL = url;
		}
	}
}
