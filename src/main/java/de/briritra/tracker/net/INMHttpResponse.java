package de.briritra.tracker.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * encapsulates server response HTTP status line, headers and content.
 * 
 */
public interface INMHttpResponse {

	/**
	 * returns a status object containing the status values
	 * received as server reply.
	 * 
	 * @return the status object.
	 */
	public NMHttpStatus getStatus();
	
	/**
	 * returns an InputStream which can be used to
	 * read the server response returned content from.
	 * 
	 * @return the InputStream.
	 * @throws IOException
	 *            I/O exceptions when reading from InputStream.
	 */
	public InputStream getContentStream()
		throws IllegalStateException, IOException;
	
	/**
	 * returns all values for the supplied response header.
	 * 
	 * @param async_strHeaderName
	 *           the name of the header element.
	 * @return the header value(s) associated with the supplied
	 * header.
	 * 
	 */
	public Collection<String> getHeaderValues(
			final String async_strHeaderName);
	
	/**
	 * returns the cookie with the supplied name
	 * if part of the server response.
	 * 
	 * @param async_strCookieName
	 *           the name of the cookie.
	 * @return the cookie.
	 */
	public NMHttpCookie getCookie(
			final String async_strCookieName);
	
	/**
	 * consumes the content of this response so that the
	 * connection resources are freed.
	 */
	public void consumeContent();
}
