package de.briritra.tracker.net.plain;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMValueEncoding;
import de.briritra.tracker.net.AbstractHttpClient;
import de.briritra.tracker.net.INMHttpClient;
import de.briritra.tracker.net.INMHttpResponse;
import de.briritra.tracker.net.NMHttpCookie;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Extends {@link AbstractHttpClient} for plain HTTP GET and POST requests.
 */
public class NMPlainHttpClient extends AbstractHttpClient implements INMHttpClient {
	private final String mEncoding;
	private final String mUserAgent;
	
	/**
	 * Starts false and is switched on only after a 401 answer when credentials were given. It
	 * stays on for this instance, so every later request sends basic auth up front.
	 */
	private boolean mSendAuth;
	
	private final long mTimeout;
	
	/**
	 * Instantiates a new {@link NMPlainHttpClient}
	 * @param pConfiguration
	 * @param pEncoding
	 * @param pUserAgent
	 * @param pTimeout
	 */
	public NMPlainHttpClient(final NMAppConfig pConfiguration, final String pEncoding, final String pUserAgent, final long pTimeout) {
		super(pConfiguration);
		
		mSendAuth = false;
		
		mEncoding = pEncoding;
		mUserAgent = pUserAgent;
		mTimeout = pTimeout;
		
	}
	
	/**
	 * A collection value repeats its key once per element, so key "a" with [1, 2] becomes two form
	 * fields, a=1 and a=2.
	 */
	private void addPostParameters(final HttpRequest pRequest, final Map<String, Object> pEncodedParamMap, final NMValueEncoding pValueEncoding) throws UnsupportedEncodingException {
		final Map<String, Object> tEncodedParams = encodeParameters(pEncodedParamMap, NMAppMethod.Post, mEncoding, pValueEncoding);
		
		for (Map.Entry<String, Object> tEntry : tEncodedParams.entrySet()) {
			if (tEntry.getValue() instanceof Collection) {
				for (Object tValue : (Collection<?>)tEntry.getValue()) {
					pRequest.form(tEntry.getKey(), tValue, mEncoding, true);
				}
			} else {
				pRequest.form(tEntry.getKey(), tEntry.getValue(), mEncoding, true);
			}
		}
		
	}
	
	@Override
	public void consumeContent(final INMHttpResponse pHttpResponse) {
		pHttpResponse.consumeContent();
	}
	
	/**
	 * With null parameters the URL is used unchanged. Otherwise the encoded parameters are
	 * appended to any query the URL already has rather than replacing it.
	 */
	private HttpRequest createGetRequest(final URL pUrl, final Map<String, Object> pPostParams, final NMValueEncoding pValueEncoding) throws MalformedURLException, UnsupportedEncodingException {
		final HttpRequest tRtn;
		
		if (pPostParams != null) {
			final String tEncodedParameterString = createQueryString(encodeParameters(
					pPostParams, NMAppMethod.Get, mEncoding, pValueEncoding), mEncoding, pValueEncoding);
			
			final URL tUrl;
			final String tUrlQuery = pUrl.getQuery();
			
			if (tUrlQuery != null) {
				tUrl = new URL(pUrl, tUrlQuery + NativeBridge.getString(12242) + tEncodedParameterString);
			} else {
				tUrl = new URL(pUrl, NativeBridge.getString(12245) + tEncodedParameterString);
			}
			
			NMLogger.v(NMLogTag.Http, NativeBridge.getString(12243) + pValueEncoding + NativeBridge.getString(12244) + tUrl);
			tRtn = HttpRequest.get(tUrl);
		} else {
			tRtn = HttpRequest.get(pUrl);
		}
		
		return tRtn;
		
	}
	
	private HttpRequest createPostRequest(final URL pUrl) {
		return HttpRequest.post(pUrl).contentType(NativeBridge.getString(12246), mEncoding);
	}
	
	/**
	 * Returns the cookie of the given pCookieName from the given pConnection.
	 * @param pConnection The connection with the cookie.
	 * @param pCookieName The name of the requested cookie.
	 * @return The cookie or null, if not found.
	 */
	@Override
	public NMHttpCookie getCookie(final INMHttpResponse pConnection, final String pCookieName) {
		final NMHttpCookie tRtn = pConnection.getCookie(pCookieName);
		
		NMLogger.v(NMLogTag.Http, NativeBridge.getString(12252) + pCookieName + NativeBridge.getString(12253) + pConnection + NativeBridge.getString(12254) + tRtn);
		
		return tRtn;
		
	}
	
	/**
	 * Opens an URL according to the given parameters.
	 * @param pUrl
	 * @param pMethod The {@link NMAppMethod method} to use.
	 * @param pUser An optional user name for authenticating
	 * @param pPassword An optional password for authenticating
	 * @param pPostParams Post parameters for method {@link NMAppMethod#Post post}, or GET parameters for method {@link NMAppMethod#Get GET}
	 * @param pXmlData A String with xml-data.
	 * @param pValueEncoding The {@link NMValueEncoding transformation rules} to use for parameter values.
	 * @param pCookies {@link NMHttpCookie}s for setting cookie headers
	 * @param pConnectTimeout an optional alternative connect timeout.
	 * @return An instance of {@link INMHttpResponse}.
	 * @throws IOException
	 */
	@Override
	public INMHttpResponse openUrl(final URL pUrl, final NMAppMethod pMethod, 
			final String pUser, final String pPassword, final Map<String, Object> pPostParams, final String pXmlData, final NMValueEncoding pValueEncoding, 
			final List<NMHttpCookie> pCookies, final Long pConnectTimeout) throws IOException {
		
		final INMHttpResponse tRtn;
		
		// This is read before anything can change the flag. A call that started with auth already
		// on never retries, so a 401 gets at most one retry.
		boolean tOldAuthState = mSendAuth;
		
		try {
			// create the request according to the NMAppMethod
			final HttpRequest tRequest;
			
			// Every method other than Post is sent as GET.
			switch (pMethod) {
			case Post:
				tRequest = createPostRequest(pUrl);
				break;
			default:
				tRequest = createGetRequest(pUrl, pPostParams, pValueEncoding);
				break;
			}
			
			// accept all certificates and hosts?
			if (mConfiguration.isSkipCertificateValidation()) {
				tRequest.trustAllCerts();
				tRequest.trustAllHosts();
				
				NMLogger.e(NMLogTag.Http, NativeBridge.getString(12255));
			}
			
			// configure the request
			setHeaders(tRequest, pUser, pPassword, pCookies);
			
			// add post values, if post method
			if (pMethod == NMAppMethod.Post) {
				// Form fields are added only after the headers are set, since the body follows the
				// headers.
				addPostParameters(tRequest, pPostParams, pValueEncoding);
			}
			
			// Retry only if auth was not sent yet and both credentials exist. Otherwise the 401
			// response itself is wrapped and returned to the caller.
			if (!tOldAuthState && tRequest.code() == HttpURLConnection.HTTP_UNAUTHORIZED && pUser != null && pPassword != null) {
				// an authorization is demanded, but not yet sent
				NMLogger.v(NMLogTag.Http, NativeBridge.getString(12256));
				
				mSendAuth = true;
				
				// The recursive call sees mSendAuth set, so setHeaders adds basic auth this time.
				tRtn = openUrl(pUrl, pMethod, pUser, pPassword, pPostParams, pXmlData, pValueEncoding, pCookies, pConnectTimeout);
			} else {
				// finally create response object
				tRtn = new NMPlainHttpResponse(tRequest);
			}
			
		} catch (HttpRequest.HttpRequestException e) {
			NMLogger.e(NMLogTag.Http, NativeBridge.getString(12257), e);
			// Callers only see IOException, so the library's unchecked exception is rewrapped with
			// its cause kept.
			throw new IOException(e.getMessage(), e);
		}
		
		return tRtn;
		
	}
	
	private void setHeaders(final HttpRequest pRequest, final String pUser, final String pPassword, final List<NMHttpCookie> pCookies) throws IOException {
		if (mUserAgent != null) {
			pRequest.header(NativeBridge.getString(12247), mUserAgent);
		}
		
		// Once the flag is on, a call without both user and password fails here before any request
		// is sent.
		if (mSendAuth) {
			if (pUser != null && pPassword != null) {
				pRequest.basic(pUser, pPassword);
			} else {
				// authentication is required, but no user name or password is given
				throw new IOException(NativeBridge.getString(12250));
			}
		}
		
		if (pCookies != null && pCookies.size() > 0) {
			final StringBuilder tCookieSb = new StringBuilder();
			
			// The first cookie gets a different prefix than the ones after it, so the header holds
			// name=value pairs joined by a separator.
			String tSeparator = NativeBridge.getString(12248);
			
			for (NMHttpCookie tCookie : pCookies) {
				tCookieSb.append(tSeparator).append(tCookie.getName()).append('=').append(tCookie.getValue());
				tSeparator = NativeBridge.getString(12249);
			}
			
			pRequest.header(NativeBridge.getString(12251), tCookieSb.toString());
		}
		
	}
	
}
