package de.briritra.tracker.net;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.cfg.NMAppMethod;
import de.briritra.tracker.cfg.NMValueEncoding;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;
import de.briritra.tracker.util.NMValueEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import app.strings.NativeBridge;

/**
 * abstract base class for HTTP clients providing request parameter encoding.
 */
public abstract class AbstractHttpClient implements INMHttpClient {
	
	/**
	 * the application configuration to use.
	 */
	protected final NMAppConfig mConfiguration;
	
	/**
	 * C'tor initializes all members.
	 * 
	 * @param async_configuration
	 *           the configuration to be used.
	 */
	protected AbstractHttpClient(final NMAppConfig async_configuration) {
		super();
		mConfiguration = async_configuration;
	}
	
	/**
	 * helper method creating a query string from the supplied
	 * parameters. list values add one entry per item.
	 * 
	 * @param async_params
	 *           the parameters.
	 * @param async_sEncoding
	 *           the character encoding.
	 * @param async_encoding
	 *           the value encoding.
	 * @return the query string.
	 */
	@SuppressWarnings("unchecked")
	protected String createQueryString(final Map<String, Object> async_params,
			final String async_sEncoding, final NMValueEncoding async_encoding)
			throws UnsupportedEncodingException {
		// joins name and value pairs in map iteration order; the separator before the first pair
		// differs from the one used afterwards.
		final StringBuffer strbResult = new StringBuffer();
		String strSep = NativeBridge.getString(2156);
		for(Entry<String, Object> itEntry : async_params.entrySet()){
			final String strName = itEntry.getKey();
			final Object value = itEntry.getValue();
			// a list value repeats the same name once per item; an empty list adds nothing and
			// leaves the separator unchanged.
			if(value instanceof List<?>){
				for(Object itItem : (List<Object>)value){
					strbResult.append(strSep).append(strName);
					strbResult.append(NativeBridge.getString(2157))
							.append(itItem.toString());
					strSep = NativeBridge.getString(2158);
				}
			} else {
				// a null value would throw here, as would a null list item above. values are
				// appended as given, without further escaping.
				strbResult.append(strSep).append(strName);
				strbResult.append(NativeBridge.getString(2159))
						.append(value.toString());
				strSep = NativeBridge.getString(2160);
			}
		}
		return strbResult.toString();
	}
	
	
	/**
	 * encodes all parameters using the supplied encoding. if
	 * {@link NMValueEncoding#Gzip} is supplied, first the parameters
	 * are encoded as plain query string. this string is then encoded using
	 * the supplied method and encoding. the result replaces the
	 * parameters only if it is shorter than the plain query string.
	 * 
	 * @param async_params
	 *           the request parameters to be encoded.
	 * @param method
	 * 				the request method
	 * @param async_enc
	 *           the character set encoding.
	 * @param async_encoding
	 * 				the encoding type to be used in this method.
	 * @return either the supplied params or the modified encoded parameters.
	 * @throws UnsupportedEncodingException
	 *            thrown if the supplied encoding is not supported.
	 */
	protected Map<String, Object> encodeParameters(final Map<String, Object> async_params,
			final NMAppMethod method, final String async_enc, final NMValueEncoding async_encoding) throws UnsupportedEncodingException {
		// for gzip this stays the supplied map unless compression actually pays off.
		Map<String, Object> mapResult = async_params;
		if(NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.DEBUG)){
			NMLogger.d(NMLogTag.Tracker, NativeBridge.getString(2161) + method + NativeBridge.getString(2162) + async_enc + NativeBridge.getString(2163) + async_encoding);
		}
		
		// the plain encoding pass runs first, always with Get, so the query string that is
		// compressed holds the same url-encoded names and values a plain request would send.
		if(NMValueEncoding.Gzip == async_encoding){
			final Map<String, Object> parametersToEncode = encodeParameters(async_params, NMAppMethod.Get, async_enc, NMValueEncoding.Plain);

			final String qs = createQueryString(parametersToEncode, async_enc, NMValueEncoding.Plain);			
			final String strEncoded = NMValueEncoder.encode(qs, method, async_enc, async_encoding);
			// equal or longer compressed output is discarded and the original parameters are sent
			// as they came; the log records both lengths.
			if(qs.length() > strEncoded.length()){
				// on success every parameter is replaced by just two entries, the encoding marker
				// and the compressed string under the configured action parameter.
				mapResult = new LinkedHashMap<String, Object>();
				mapResult.put(NativeBridge.getString(2164), async_encoding.getRequestValue());
				mapResult.put(mConfiguration.getActionParameter(), strEncoded);
			} else if(NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.DEBUG)){
				NMLogger.d(NMLogTag.Tracker, NativeBridge.getString(2165) + strEncoded.length() + NativeBridge.getString(2166) + qs.length());
			}
		} else {
			// a sorted map, so the output order is by encoded name, not the caller's order.
			mapResult = new TreeMap<String, Object>();
			// plain requests carry no encoding marker; every other non-gzip encoding announces
			// itself with one entry.
			if(NMValueEncoding.Plain != async_encoding){
				mapResult.put(NativeBridge.getString(2167), async_encoding.getRequestValue());
			}
			for(Entry<String, Object> itEntry : async_params.entrySet()){
				final String strName = URLEncoder.encode(itEntry.getKey(), async_enc);
				final Object value = itEntry.getValue();
				if(value instanceof List<?>){
					@SuppressWarnings("unchecked")
					final List<Object> values = (List<Object>)value;
					final List<String> mapped = new ArrayList<String>(values.size());
					// the list is put before filling, so a list whose items all encode to null is
					// still sent as an empty list.
					mapResult.put(strName, mapped);
					for(Object itItem : values){
						final String strParam = NMValueEncoder.encode(itItem.toString(), method, async_enc, async_encoding);
						if(null != strParam){
							mapped.add(strParam);
						}
					}
				} else {
					// a value whose encoding yields null is dropped rather than sent empty.
					final String strParam = NMValueEncoder.encode(value.toString(), method, async_enc, async_encoding);
					if(null != strParam){
						mapResult.put(strName, strParam);
					}
				}
			}
		}
		return mapResult;
	}
		
}
