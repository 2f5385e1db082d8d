// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging is not served), flattened into
// package unnamed under the name the app's push service gives it: a message as the push service's
// intent carries it, its sender under "from" and every other string extra as its data.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    public PushMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps google.* and gcm.* extras, which RemoteMessage's data leaves out.
            if (!"from".equals(key) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
