/*
 * Stand-in for the CommServe, the backup server that the console administers. Not the real server:
 * a small HTTP server on the loopback address that decodes each XML request of the console, answers
 * it from an in-memory CommCell loaded from commcell.txt beside this file, and changes that state
 * where a request asks. It also serves the documentation site (docs/ beside this file).
 */
package telnerex.stub.commserve;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CVGui.GetSessionSettingsReq;
import telnerex.msgs.CVGui.LicenseCheckReq;
import telnerex.msgs.CVGui.SavePreferencesReq;
import telnerex.msgs.CVGui.SessionSettings;

public class CommServe {

	private final HttpServer server;
	final CommCellData data;
	/** The objects whose methods {@code answer(<request class>)} answer the requests. */
	private final List<Object> answerers = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		CommServe commServe = new CommServe(args.length > 0 ? Integer.parseInt(args[0]) : 8401);
		commServe.start();
		System.out.println("CommServe stand-in listening at " + commServe.getURL());
	}

	/** A CommServe on the loopback address; port 0 takes a free port. */
	public CommServe(int port) throws IOException {
		data = CommCellData.load(CommServe.class.getResource("commcell.txt"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		answerers.add(this);
		answerers.add(new ArrayAnswers(this));
		answerers.add(new ClientAnswers(this));
		answerers.add(new DomainAnswers(this));
		answerers.add(new ClientPropertyAnswers(this));
		answerers.add(new SummaryAnswers(this));
		answerers.add(new PushInstallAnswers(this));
	}

	public void start() {
		server.start();
	}

	/** The CommCell's state; holding its lock keeps every answer waiting. */
	public Object getData() {
		return data;
	}

	public String getURL() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("POST".equals(exchange.getRequestMethod())) {
				Object request;
				try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))) {
					request = decoder.readObject();
				}
				Object answer = answer(request);
				if (answer == null)
					reply(exchange, 404, "text/plain", ("No answer to " + request.getClass().getName()).getBytes(StandardCharsets.UTF_8));
				else
					reply(exchange, 200, "text/xml; charset=UTF-8", XMLEncoder.encode(answer).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/docs/")) {
				byte[] page = readDoc(path.substring(1));
				// The feed's links name the default address; they are served with this CommServe's own.
				if (page != null && path.endsWith(".xml"))
					page = new String(page, StandardCharsets.UTF_8).replace("http://localhost:8401/", getURL()).getBytes(StandardCharsets.UTF_8);
				if (page == null)
					reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				else
					reply(exchange, 200, path.endsWith(".xml") ? "application/rss+xml" : "text/html", page);
			} else {
				reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The answer of the first answerer with a method {@code answer(<request class>)}, or null when there is none. */
	Object answer(Object request) {
		try {
			for (Object answerer : answerers) {
				Method m;
				try {
					m = answerer.getClass().getMethod("answer", request.getClass());
				} catch (NoSuchMethodException e) {
					continue;
				}
				synchronized (data) {
					return m.invoke(answerer, request);
				}
			}
			return null;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/** A file of the documentation site; a folder gives its index.htm. */
	private static byte[] readDoc(String path) throws IOException {
		if (path.contains(".."))
			return null;
		URL url = CommServe.class.getResource(path);
		if (url == null || !path.contains("."))
			url = CommServe.class.getResource(path.replaceAll("/$", "") + "/index.htm");
		if (url == null)
			return null;
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// ---- answers, one method per request class ----

	/** The session settings: the documentation URL, the switches of the data file and the saved preferences. */
	public SessionSettings answer(GetSessionSettingsReq req) {
		SessionSettings settings = new SessionSettings();
		HashMap<String, String> values = new HashMap<>();
		for (Map<String, String> s : data.records("setting"))
			values.put(s.get("name"), s.get("value"));
		values.put("defaultDocumentationURL", getURL() + "docs/index.htm");
		settings.setSettings(values);
		settings.setUserPreferences(data.userPreferences);
		return settings;
	}

	/** Keeps the user preferences the console sends; they come back with the session settings. */
	public GenericResp answer(SavePreferencesReq req) {
		data.userPreferences = req.getPreferences();
		return new GenericResp();
	}

	/** The licence check: this CommCell holds no licence, so every feature is refused. */
	public GenericResp answer(LicenseCheckReq req) {
		GenericResp resp = new GenericResp();
		resp.setErrorCode(1);
		resp.setErrorMessage("The CommCell holds no licence for " + req.getFeature() + ".");
		return resp;
	}
}
