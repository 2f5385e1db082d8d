package de.briritra.tracker.net;

import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMValueEncoding;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * interface defining HTTP client functionality which is required
 * for uploading collected data to the server and cookie handling.
 *
 */
public interface INMHttpClient {

	/**
	 * the name of the encoding request parameter.
	 */
	public static final String PARAM_ENCODING = "enc";
	
	/**
	 * the MIME type or internet media type used to
	 * encode request values.
	 */
	public static final String CONTENT_TYPE_URL_ENCODED =
		"application/x-www-form-urlencoded";
	
	
	/**
	 * open the supplied URL using the arguments.
	 * 
	 * @param async_location
	 *           the server URL.
	 * @param async_method
	 *           the HTTP method to use.
	 * @param async_userAgent
	 *           the user-agent string to use.
	 * @param async_sessionId
	 *           the current session id.
	 * @param async_properties
	 *           the properties to encode as map entries.
	 * @param async_sEncoding
	 *           the encoding to use
	 * @param async_encoding
	 *           the encoding type to use
	 * @param async_cookies
	 *           optional cookies to send with request.
	 * @param async_ifModifiedMillis
	 *           optional modification timestamp.
	 * @return the request result.
	 * @throws IOException
	 *            in case of I/O errors.
	 * @see INMHttpResponse#consumeContent()
	 */
	public INMHttpResponse openUrl(final URL async_location,
			final NMAppMethod async_method,
			final String async_userAgent, final String async_sessionId,
			final Map<String, Object> async_properties,
			final String async_sEncoding, final NMValueEncoding async_encoding,
			final List<NMHttpCookie> async_cookies,
			final Long async_ifModifiedMillis)
			throws IOException;
	
	/**
	 * returns the NMHttpCookie object representation of the
	 * cookie with the supplied name from the supplied HTTP
	 * server response.
	 * 
	 * @param async_response
	 *           the HTTP server response.
	 * @param async_strCookieName
	 *           the cookie name.
	 * @return the cookie object.
	 */
	public NMHttpCookie getCookie(final INMHttpResponse async_response,
			final String async_strCookieName);
	
	/**
	 * consumes the content of the supplied response to free
	 * connection resources.
	 * 
	 * @param async_response
	 *           the response to be consumed.
	 */
	public void consumeContent(final INMHttpResponse async_response);
}
