package telnerex.sys;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import telnerex.cte.component.dock.IContext;

/**
 * The context of the CommCell the console is connected to. Its CommServe URL comes from the
 * setting {@code commserve.url} in telnerex/console.properties; the system property
 * {@code telnerex.commserve} overrides it.
 */
public class CommCellRuntimeContext implements IContext {

	public static final int DEFAULT_DOMAIN_ID = 0;

	private final String commServeURL;

	public CommCellRuntimeContext() {
		String url = System.getProperty("telnerex.commserve");
		if (url == null) {
			Properties settings = new Properties();
			try (InputStream in = CommCellRuntimeContext.class.getResourceAsStream("/telnerex/console.properties")) {
				if (in != null)
					settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read telnerex/console.properties", e);
			}
			url = settings.getProperty("commserve.url");
		}
		commServeURL = url.endsWith("/") ? url : url + "/";
	}

	public String getCommServeURL() {
		return commServeURL;
	}
}
