package de.briritra.trackingserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
 * It reads HTTP/1.1 leniently (any header name, a body of Content-Length bytes) and closes each
 * connection after its answer.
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

	private final ServerSocket mServer;
	private final List<Request> mRequests = new ArrayList<Request>();
	private final Map<Integer, Integer> mRefusals = new HashMap<Integer, Integer>();
	private int mActionRequests;
	private boolean mPaused;
	private String mConfiguration = "";

	public TrackingServer() throws IOException {
		mServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		final Thread accepting = new Thread(() -> {
			while (!mServer.isClosed()) {
				try {
					final Socket socket = mServer.accept();
					final Thread answering = new Thread(() -> handle(socket));
					answering.setDaemon(true);
					answering.start();
				} catch (final IOException e) {
					// closed
				}
			}
		}, "TrackingServer");
		accepting.setDaemon(true);
		accepting.start();
	}

	/** @return the base URL of this server, ending with a slash */
	public String url() {
		return "http://127.0.0.1:" + mServer.getLocalPort() + "/";
	}

	public void stop() {
		try {
			mServer.close();
		} catch (final IOException e) {
			// already closed
		}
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

	private void handle(final Socket socket) {
		try (Socket closing = socket) {
			final InputStream in = socket.getInputStream();
			final String[] requestLine = line(in).split(" ");
			int length = 0;
			for (String header = line(in); !header.isEmpty(); header = line(in)) {
				final int colon = header.indexOf(':');
				if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
					length = Integer.parseInt(header.substring(colon + 1).trim());
				}
			}
			final byte[] body = new byte[length];
			for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) > 0;) {
				read += n;
			}
			final String target = requestLine[1];
			final int question = target.indexOf('?');
			final List<String[]> params = new ArrayList<String[]>();
			parse(question < 0 ? null : target.substring(question + 1), params);
			parse(new String(body, StandardCharsets.ISO_8859_1), params);
			final int status;
			byte[] answer = new byte[0];
			synchronized (this) {
				while (mPaused) {
					wait();
				}
				if (params.isEmpty()) {
					answer = mConfiguration.getBytes(StandardCharsets.UTF_8);
					status = 200;
				} else {
					final Integer refusal = mRefusals.get(++mActionRequests);
					status = refusal != null ? refusal : 200;
				}
				mRequests.add(new Request(requestLine[0], question < 0 ? target : target.substring(0, question),
						Collections.unmodifiableList(params), status));
				notifyAll();
			}
			final OutputStream out = socket.getOutputStream();
			out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Refused") + "\r\nContent-Length: "
					+ answer.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			out.write(answer);
			out.flush();
		} catch (final IOException | RuntimeException e) {
			// a broken request gets no answer
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static String line(final InputStream in) throws IOException {
		final ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("ISO-8859-1");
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

	/** Runs the server until the process ends and prints its URL. */
	public static void main(final String[] args) throws IOException, InterruptedException {
		System.out.println(new TrackingServer().url());
		Thread.currentThread().join();
	}
}
