package telnerex.cte.common;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/** Opens a URL in the system's web browser: through java.awt.Desktop where supported, else xdg-open. */
public class DesktopBrowserLauncher {

	/** @throws IOException when the URL is malformed or no browser can be started */
	public static void openURL(String url) throws IOException {
		try {
			URI uri = new URI(url);
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(uri);
			else
				new ProcessBuilder("xdg-open", uri.toString()).start();
		} catch (URISyntaxException e) {
			throw new IOException("Not a valid URL: " + url, e);
		}
	}
}
