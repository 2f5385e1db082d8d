/*
 * Splits a URI's raw query into a map from keys to values. Items are separated by one delimiter
 * string, each item is split into a key and at most one value, and both parts are URL-decoded with
 * the given encoding or a default one.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class UriQueryParser {
    private static final Pattern firstQueryPattern = Pattern.compile(NativeBridge.getString(4324));
    private static final Pattern secondQueryPattern = Pattern.compile(NativeBridge.getString(4325));
    private static final Pattern thirdQueryPattern = Pattern.compile(NativeBridge.getString(4326));

    private static String decodeComponent(String part, String encoding) {
        try {
            if (encoding == null) {
                encoding = NativeBridge.getString(4327);
            }
            return URLDecoder.decode(part, encoding);
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding surfaces as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public static Map<String, String> parseQuery(URI uri, String encoding) {
        // With no query, the immutable empty map is returned, so callers must not add to it.
        Map<String, String> map = Collections.emptyMap();
        // The raw query is split before decoding, so an encoded separator inside a key or value
        // does not split it.
        String query = uri.getRawQuery();
        if (query != null && query.length() > 0) {
            map = new HashMap<String, String>();
            Scanner scanner = new Scanner(query);
            scanner.useDelimiter(NativeBridge.getString(4328));
            while (scanner.hasNext()) {
                String[] pair = scanner.next().split(NativeBridge.getString(4329));
                // String.split drops trailing empty parts, so an item ending in the separator
                // yields a key with a null value, while an item that splits into three parts is
                // rejected.
                if (pair.length == 0 || pair.length > 2) {
                    throw new IllegalArgumentException(NativeBridge.getString(4330));
                }
                String key = decodeComponent(pair[0], encoding);
                String value = null;
                if (pair.length == 2) {
                    value = decodeComponent(pair[1], encoding);
                }
                // A repeated key keeps its last value.
                map.put(key, value);
            }
        }
        return map;
    }
}
