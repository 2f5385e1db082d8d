/*
 * Captures one analytics hit as fixed data: the constructor cleans and merges the raw parameter
 * map, and everything afterwards only reads it. A client id is taken from the optional service
 * params, keys and values are converted to text and trimmed to length limits, entries whose key
 * ends up empty are dropped, and the client id is added last. Typed getters read the merged map
 * through getParam, while toString renders it in sorted key order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Immutable hit holding sanitised parameters, timing data and optional service params.
 */
public final class AnalyticsHit {
    /**
     * Zero when a shorter constructor is used, like sessionNumber; toString omits both fields when
     * they are zero.
     */
    private final long lastEventTime;
    private final int sessionNumber;
    private final long timestamp;
    private final List<ServiceParam> params;
    /**
     * Either null or a non-empty string, never empty.
     */
    private final String clientId;
    private final Map<String, String> parameters;
    private final boolean realtime;

    public AnalyticsHit(AnalyticsComponent analyticsComponent, Map<String, String> map, long timestamp, boolean realtime) {
        // Passes 0, 0 and null, so such a hit has no service params and no client id.
        this(analyticsComponent, map, timestamp, realtime, 0, 0, null);
    }

    public AnalyticsHit(AnalyticsComponent analyticsComponent, Map<String, String> map, long timestamp, boolean realtime, long lastEventTime, int sessionNumber) {
        this(analyticsComponent, map, timestamp, realtime, lastEventTime, sessionNumber, null);
    }

    /**
     * Both the component and the map must be non-null; the component is only used to log warnings
     * while trimming and is not stored.
     */
    public AnalyticsHit(AnalyticsComponent analyticsComponent, Map<String, String> map, long timestamp, boolean realtime, long lastEventTime, int sessionNumber, List<ServiceParam> list) {
        Preconditions.checkNotNull(analyticsComponent);
        Preconditions.checkNotNull(map);
        this.timestamp = timestamp;
        this.realtime = realtime;
        this.lastEventTime = lastEventTime;
        this.sessionNumber = sessionNumber;
        // A null list becomes an empty list so getParams never returns null.
        this.params = list != null ? list : Collections.emptyList();
        String clientIdValue = null;
        // The first service param with the matching key wins; the break skips any later one.
        if (list != null) {
            for (ServiceParam serviceParam : list) {
                if (NativeBridge.getString(15780).equals(serviceParam.getKey())) {
                    clientIdValue = serviceParam.getValue();
                    break;
                }
            }
        }
        // An empty id counts as absent and is stored as null.
        this.clientId = !TextUtils.isEmpty(clientIdValue) ? clientIdValue : null;
        // Raw types are used, so key and value types are not checked here; both sanitisers return
        // String.
        HashMap hashMap = new HashMap();
        // Entries with the prefixed keys go in first; the second loop then overwrites them with
        // plain keys that sanitise to the same name.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (isUserProperty(entry.getKey())) {
                String key = sanitizeValue(analyticsComponent, entry.getKey());
                // A null key from sanitizeValue means a null name or one that was empty after
                // stripping; that entry is dropped together with its value.
                if (key != null) {
                    hashMap.put(key, sanitizeParam(analyticsComponent, entry.getValue()));
                }
            }
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!isUserProperty(entry.getKey())) {
                String key = sanitizeValue(analyticsComponent, entry.getKey());
                if (key != null) {
                    hashMap.put(key, sanitizeParam(analyticsComponent, entry.getValue()));
                }
            }
        }
        if (!TextUtils.isEmpty(this.clientId)) {
            // The client id overrides any value for that key taken from the map.
            ConfigUtil.putOptional(hashMap, NativeBridge.getString(15781), this.clientId);
            if (this.clientId.equals(NativeBridge.getString(15782)) || this.clientId.equals(NativeBridge.getString(15783))) {
                // For these two id values, one parameter is removed after the merge.
                hashMap.remove(NativeBridge.getString(15784));
            }
        }
        // getParameters hands out this read-only view, and writes through it throw
        // UnsupportedOperationException.
        this.parameters = Collections.unmodifiableMap(hashMap);
    }

    private static boolean isUserProperty(Object obj) {
        // A null key is never a user property; other keys are tested through their toString.
        return obj != null && obj.toString().startsWith(NativeBridge.getString(15789));
    }

    private static String sanitizeValue(AnalyticsComponent analyticsComponent, Object obj) {
        if (obj == null) {
            return null;
        }
        String text = obj.toString();
        // Only the first character is dropped, so the prefix is assumed to be one character long.
        if (text.startsWith(NativeBridge.getString(15785))) {
            text = text.substring(1);
        }
        int length = text.length();
        // Keys are cut to 256 characters; for example, a 300-character key keeps its first 256 and
        // logs the original length.
        if (length > 256) {
            text = text.substring(0, 256);
            analyticsComponent.warn(NativeBridge.getString(15786), Integer.valueOf(length), text);
        }
        // An empty key, including one that was only the prefix, is skipped by the caller.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    private final String getParam(String key, String defaultValue) {
        Preconditions.checkNotEmpty(key);
        // Keys with this prefix are rejected, because the constructor strips it when it stores
        // keys.
        Preconditions.checkArgumentWithMessage(!key.startsWith(NativeBridge.getString(15787)), NativeBridge.getString(15788));
        // Absent keys yield defaultValue; a present key normally has a non-null value, because
        // sanitizeParam substitutes a placeholder for null.
        String value = this.parameters.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    private static String sanitizeParam(AnalyticsComponent analyticsComponent, Object obj) {
        String text;
        if (obj == null) {
            text = NativeBridge.getString(15790);
        } else {
            text = obj.toString();
        }
        int length = text.length();
        // Values are capped at 8192 characters, like the keys capped above; null becomes a fixed
        // placeholder first.
        if (length > 8192) {
            // For example, a 10000-character value keeps its first 8192 characters, and the
            // warning reports 10000 along with the cut text.
            text = text.substring(0, 8192);
            analyticsComponent.warn(NativeBridge.getString(15791), Integer.valueOf(length), text);
        }
        return text;
    }

    public final int getSessionNumber() {
        return this.sessionNumber;
    }

    public final Map<String, String> getParameters() {
        return this.parameters;
    }

    public final long getLastEventTime() {
        return this.lastEventTime;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final List<ServiceParam> getParams() {
        return this.params;
    }

    public final boolean isRealtime() {
        return this.realtime;
    }

    public final long getLongParam() {
        // Parses the stored text with ConfigUtil.parseLong, falling back to a fixed default text
        // when the key is absent.
        return ConfigUtil.parseLong(this.getParam(NativeBridge.getString(15792), NativeBridge.getString(15793)));
    }

    public final String getClientId() {
        // Reads the merged parameter map through getParam, not the clientId field set from the
        // service params.
        return getParam(NativeBridge.getString(15794), NativeBridge.getString(15795));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output starts with the timestamp; lastEventTime and sessionNumber follow only when
        // non-zero, then each parameter as separator, key, separator, value.
        sb.append(NativeBridge.getString(15796));
        sb.append(this.timestamp);
        if (this.lastEventTime != 0) {
            sb.append(NativeBridge.getString(15797));
            sb.append(this.lastEventTime);
        }
        if (this.sessionNumber != 0) {
            sb.append(NativeBridge.getString(15798));
            sb.append(this.sessionNumber);
        }
        ArrayList arrayList = new ArrayList(this.parameters.keySet());
        // Keys are sorted so the output is stable whatever order the hash map iterates in.
        Collections.sort(arrayList);
        ArrayList sortedKeys = arrayList;
        int size = sortedKeys.size();
        for (int i = 0; i < size; i++) {
            Object obj = sortedKeys.get(i);
            String str = (String) obj;
            sb.append(NativeBridge.getString(15799));
            sb.append(str);
            sb.append(NativeBridge.getString(15800));
            // Values are looked up by key because only the keys were copied and sorted.
            sb.append(this.parameters.get(str));
        }
        return sb.toString();
    }
}
