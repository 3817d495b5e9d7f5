package telnerex.cte.common;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/** Opens a URL in the system's web browser. */
public class DesktopBrowserLauncher {

	/** @throws IOException when the URL is malformed, no browser can be started, or it fails */
	public static void openURL(String url) throws IOException {
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			throw new IOException("No web browser can be started to open " + url);
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (URISyntaxException e) {
			throw new IOException("Not a valid URL: " + url, e);
		}
	}
}
