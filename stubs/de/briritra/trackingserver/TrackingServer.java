package de.briritra.trackingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the tracking service's HTTP server, which can't be had: a small server on a
 * loopback port that records every request it receives (method, path, form or query parameters
 * as sent) and accepts it. A request that carries no parameters is a configuration fetch and gets
 * the configuration text this server holds (empty unless set). The caller may pause answering,
 * and may have given action requests refused with a status, as a busy tracking server would.
 */
public class TrackingServer {

	/** One received request. */
	public static final class Request {
		public final String method;
		public final String path;
		/** Name and value pairs in the order sent, still URL-encoded. */
		public final List<String[]> params;
		public final int status;

		Request(final String method, final String path, final List<String[]> params, final int status) {
			this.method = method;
			this.path = path;
			this.params = params;
			this.status = status;
		}

		/** @return every value sent under the name, in order, still URL-encoded */
		public List<String> values(final String encodedName) {
			final List<String> values = new ArrayList<String>();
			for (final String[] param : params) {
				if (param[0].equals(encodedName)) {
					values.add(param[1]);
				}
			}
			return values;
		}
	}

	private final HttpServer mServer;
	private final List<Request> mRequests = new ArrayList<Request>();
	private final Map<Integer, Integer> mRefusals = new HashMap<Integer, Integer>();
	private int mActionRequests;
	private boolean mPaused;
	private String mConfiguration = "";

	public TrackingServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	/** @return the base URL of this server, ending with a slash */
	public String url() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	public void stop() {
		mServer.stop(0);
	}

	public synchronized void setConfiguration(final String configuration) {
		mConfiguration = configuration;
	}

	/** Refuses the action request with this number (the first is 1) with the status. */
	public synchronized void refuse(final int actionRequest, final int status) {
		mRefusals.put(actionRequest, status);
	}

	/** Holds every answer until {@link #resume()}. */
	public synchronized void pause() {
		mPaused = true;
	}

	public synchronized void resume() {
		mPaused = false;
		notifyAll();
	}

	/** @return the requests received so far */
	public synchronized List<Request> requests() {
		return new ArrayList<Request>(mRequests);
	}

	/** Waits until at least count requests have come, at most timeoutMillis. */
	public synchronized List<Request> await(final int count, final long timeoutMillis)
			throws InterruptedException {
		final long end = System.currentTimeMillis() + timeoutMillis;
		while (mRequests.size() < count && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return requests();
	}

	private void handle(final HttpExchange exchange) throws IOException {
		final String body = read(exchange.getRequestBody());
		final String query = exchange.getRequestURI().getRawQuery();
		final List<String[]> params = new ArrayList<String[]>();
		parse(query, params);
		parse(body, params);
		int status = 200;
		byte[] answer = new byte[0];
		synchronized (this) {
			while (mPaused) {
				try {
					wait();
				} catch (final InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
			if (params.isEmpty()) {
				answer = mConfiguration.getBytes(StandardCharsets.UTF_8);
			} else {
				final Integer refusal = mRefusals.get(++mActionRequests);
				status = refusal != null ? refusal : 200;
			}
			mRequests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
					Collections.unmodifiableList(params), status));
			notifyAll();
		}
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private static void parse(final String encoded, final List<String[]> params) {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (final String pair : encoded.split("&")) {
			final int eq = pair.indexOf('=');
			params.add(eq < 0 ? new String[] { pair, "" }
					: new String[] { pair.substring(0, eq), pair.substring(eq + 1) });
		}
	}

	private static String read(final InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("ISO-8859-1");
	}

	/** Runs the server until the process ends and prints its URL. */
	public static void main(final String[] args) throws IOException {
		System.out.println(new TrackingServer().url());
	}
}
