/*
 * Adapts an HttpRequest to the INMHttpResponse interface by forwarding each call to the wrapped
 * request. The status comes from its code and message, the body from its stream, and headers from
 * its header map. Cookie lookup is built on getHeaderValues, scanning one header's values with a
 * regular expression.
 */
package de.briritra.tracker.net.plain;

import de.briritra.tracker.net.INMHttpResponse;
import de.briritra.tracker.net.NMHttpCookie;
import de.briritra.tracker.net.NMHttpStatus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.NativeBridge;

/**
 * Implementation of {@link INMHttpResponse} wrapping an {@link HttpRequest}.
 */
public class NMPlainHttpResponse implements INMHttpResponse {
	
	private static final String HTTP_SET_COOKIE = "Set-Cookie";
	/**
	 * Group 1 of a match is compared with the wanted cookie name, and group 2 becomes the cookie
	 * value.
	 */
	private static final Pattern PATTERN_COOKIE = Pattern.compile(NativeBridge.getString(13019));
	
	private final HttpRequest mRequest;
	
	/**
	 * Instantiates a new NMPlainHttpResponse.
	 * @param pRequest
	 */
	public NMPlainHttpResponse(final HttpRequest pRequest) {
		mRequest = pRequest;
	}
	
	@Override
	public void consumeContent() {
		mRequest.disconnect();
	}
	
	@Override
	public InputStream getContentStream() throws IllegalStateException, IOException {
		return mRequest.stream();
	}
	
	@Override
	public NMHttpCookie getCookie(final String pCookieName) {
		NMHttpCookie tRtn = null;
		
		final Collection<String> tSetCookies = getHeaderValues(NativeBridge.getString(13020));
		if (tSetCookies != null) {
			for (String tSetCookie : tSetCookies) {
				final Matcher tCookieMatcher = PATTERN_COOKIE.matcher(tSetCookie);
				// Only the first match in each header value is tested; the first value whose name
				// equals pCookieName exactly wins, and null is returned when none does.
				if (tCookieMatcher.find() && tCookieMatcher.group(1).equals(pCookieName)) {
					tRtn = new NMHttpCookie(pCookieName, tCookieMatcher.group(2));
					break;
				}
			}
		}
		
		return tRtn;
	}
	
	@Override
	public Collection<String> getHeaderValues(final String pHeaderName) {
		final Collection<String> tRtn;
		
		// A null map yields an empty list, but a header absent from a present map yields whatever
		// get returns, so getCookie still checks for null.
		final Map<String, List<String>> tHeaders = mRequest.headers();
		if (tHeaders != null) {
			tRtn = tHeaders.get(pHeaderName);
		} else {
			tRtn = Collections.emptyList();
		}
		
		return tRtn;
	}
	
	@Override
	public NMHttpStatus getStatus() {
		return new NMHttpStatus(mRequest.code(), mRequest.message());
	}
	
}
