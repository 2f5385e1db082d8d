package de.briritra.tracker.net.plain;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * One HTTP request over {@link HttpURLConnection}: headers and form values are set first, the
 * request goes out when its response is first asked for. I/O failures come as
 * {@link HttpRequestException}.
 */
public class HttpRequest {

	/**
	 * An I/O failure of a request.
	 */
	public static class HttpRequestException extends RuntimeException {
		/**
		 * The IOException stays attached as the cause, so callers can still tell which I/O failure
		 * happened.
		 */
		HttpRequestException(final IOException cause) {
			super(cause.getMessage(), cause);
		}
	}

	private final HttpURLConnection mConnection;
	private OutputStream mOutput;
	private boolean mForm;

	private HttpRequest(final URL url, final String method) {
		try {
			// openConnection does not connect yet. Nothing goes out until the body is opened or a
			// response is asked for.
			mConnection = (HttpURLConnection) url.openConnection();
			mConnection.setRequestMethod(method);
		} catch (final IOException e) {
			throw new HttpRequestException(e);
		}
	}

	public static HttpRequest get(final URL url) {
		return new HttpRequest(url, "GET");
	}

	public static HttpRequest post(final URL url) {
		return new HttpRequest(url, "POST");
	}

	/**
	 * Headers must be set before the first form value or response read. Once connected, the
	 * connection refuses new request properties.
	 */
	public HttpRequest header(final String name, final String value) {
		mConnection.setRequestProperty(name, value);
		return this;
	}

	public HttpRequest contentType(final String type, final String charset) {
		// For example, ("application/x-www-form-urlencoded", "UTF-8") gives
		// "application/x-www-form-urlencoded; charset=UTF-8". A null charset leaves the type
		// alone.
		return header("Content-Type", charset == null ? type : type + "; charset=" + charset);
	}

	public HttpRequest basic(final String user, final String password) {
		// For example, user "a" and password "b" give "Basic YTpi".
		final String credentials = user + ':' + password;
		return header("Authorization", "Basic "
				+ Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Adds one name and value to the form body; {@code encoded} tells that both are URL-encoded
	 * already, otherwise they are encoded here in the given charset.
	 */
	public HttpRequest form(final String name, final Object value, final String charset,
			final boolean encoded) {
		try {
			// The first pair opens the body stream, which connects, so every header must already
			// be set by then.
			if (mOutput == null) {
				mConnection.setDoOutput(true);
				mOutput = mConnection.getOutputStream();
			}
			// A null value is sent empty: name "a" with null gives "a=".
			final String text = value == null ? "" : value.toString();
			// Pairs after the first are joined with "&", giving for example "a=1&b=2".
			final String pair = (mForm ? "&" : "")
					+ (encoded ? name : URLEncoder.encode(name, charset)) + '='
					+ (encoded ? text : URLEncoder.encode(text, charset));
			// The pair is written as UTF-8 whatever charset was given. URLEncoder output is ASCII,
			// so this matters only for text passed with encoded set to true.
			mOutput.write(pair.getBytes(StandardCharsets.UTF_8));
			mForm = true;
			return this;
		} catch (final IOException e) {
			throw new HttpRequestException(e);
		}
	}

	/**
	 * Accepts every server certificate on an HTTPS request.
	 */
	public HttpRequest trustAllCerts() {
		if (mConnection instanceof HttpsURLConnection) {
			final TrustManager trustAll = new X509TrustManager() {
				@Override
				public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
				}

				@Override
				public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
			};
			try {
				final SSLContext context = SSLContext.getInstance("TLS");
				context.init(null, new TrustManager[] { trustAll }, null);
				((HttpsURLConnection) mConnection).setSSLSocketFactory(context.getSocketFactory());
			} catch (final GeneralSecurityException e) {
				throw new HttpRequestException(new IOException(e));
			}
		}
		return this;
	}

	/**
	 * Accepts every host name on an HTTPS request.
	 */
	public HttpRequest trustAllHosts() {
		if (mConnection instanceof HttpsURLConnection) {
			((HttpsURLConnection) mConnection).setHostnameVerifier((host, session) -> true);
		}
		return this;
	}

	/**
	 * Sends the request if it has not gone out yet and returns the response status.
	 */
	public int code() {
		try {
			// Closing the body ends the form, and asking for the status then sends the request.
			// Setting the stream to null keeps later calls from closing it again.
			if (mOutput != null) {
				mOutput.close();
				mOutput = null;
			}
			// Later calls return the stored status without sending the request again.
			return mConnection.getResponseCode();
		} catch (final IOException e) {
			throw new HttpRequestException(e);
		}
	}

	public String message() {
		try {
			// code() runs first so the body is closed before the response is read.
			code();
			return mConnection.getResponseMessage();
		} catch (final IOException e) {
			throw new HttpRequestException(e);
		}
	}

	public Map<String, List<String>> headers() {
		code();
		return mConnection.getHeaderFields();
	}

	/**
	 * @return the response body, the error body for a status of 400 and above
	 */
	public InputStream stream() {
		try {
			// Below 400 the normal body is returned. getInputStream throws for 400 and above, so
			// the error stream is read instead.
			if (code() < HttpURLConnection.HTTP_BAD_REQUEST) {
				return mConnection.getInputStream();
			}
			final InputStream error = mConnection.getErrorStream();
			// Without an error body an empty stream is returned, so this method never returns
			// null.
			return error != null ? error : new ByteArrayInputStream(new byte[0]);
		} catch (final IOException e) {
			throw new HttpRequestException(e);
		}
	}

	public HttpRequest disconnect() {
		// Releases the connection. The request cannot be used after this.
		mConnection.disconnect();
		return this;
	}
}
