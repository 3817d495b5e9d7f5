package telnerex.net;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;

/**
 * The console's way to the CommServe: a request bean is encoded as XML and POSTed to the
 * CommServe URL of the context; the answer is the bean decoded from the XML that comes back.
 */
public class XMLServerObject {

	private static final Map<IContext, XMLServerObject> INSTANCES = new ConcurrentHashMap<>();

	private final IContext context;

	private XMLServerObject(IContext context) {
		this.context = context;
	}

	public static XMLServerObject getInstance(IContext context) {
		return INSTANCES.computeIfAbsent(context, XMLServerObject::new);
	}

	/** Sends the request and returns the CommServe's answer; a failed connection is a RemoteException. */
	public Object requestServer(Object request) throws RemoteException {
		byte[] body = XMLEncoder.encode(request).getBytes(java.nio.charset.StandardCharsets.UTF_8);
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(context.getCommServeURL()).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(60000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			try (OutputStream out = con.getOutputStream()) {
				out.write(body);
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new RemoteException("The CommServe answered " + con.getResponseCode() + " " + con.getResponseMessage());
			byte[] answer;
			try (InputStream in = con.getInputStream()) {
				answer = in.readAllBytes();
			}
			try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(answer))) {
				return decoder.readObject();
			}
		} catch (IOException e) {
			throw new RemoteException("Cannot reach the CommServe at " + context.getCommServeURL(), e);
		} catch (RuntimeException e) {
			throw new RemoteException("The CommServe's answer cannot be read", e);
		}
	}

	/** The same request as {@link #requestServer}, declared for service-provider calls. */
	public Object requestSPFromServer(Object request) throws RemoteException {
		return requestServer(request);
	}

	/** Sends the request; on failure shows the error over {@code parent} and returns null. */
	public Object sendRequestAndHandleError(Object request, java.awt.Component parent, String title) {
		try {
			return requestServer(request);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(parent, e.getMessage(), title);
			return null;
		}
	}
}
