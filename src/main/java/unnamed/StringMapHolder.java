/*
 * Holds header and parameter string maps. copy returns a new holder with its own HashMap copies,
 * so changing the copy's maps leaves this holder's maps unchanged; null maps stay null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringMapHolder {
    Map<String, String> headers;
    Map<String, String> params;

    public StringMapHolder copy() {
        StringMapHolder stringMapHolder = new StringMapHolder();
        if (this.headers != null) {
            stringMapHolder.headers = new HashMap<String, String>(this.headers);
        }
        if (this.params != null) {
            stringMapHolder.params = new HashMap<String, String>(this.params);
        }
        return stringMapHolder;
    }
}
