/*
 * Stored token record with its app version and save time. It is written as a JSON string and read
 * back by parse, and isStale decides whether the token must be fetched again.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeBridge;

public final class TokenEntry {
    private final long timestamp;
    public final String token;
    private final String appVersion;
    private static final long maxAgeMillis;

    private TokenEntry(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /**
     * Null or empty input gives null, as does JSON that fails to parse. A string without the
     * lookup(5156) prefix is taken as a bare token with no version and timestamp 0, which isStale
     * always reports as stale.
     */
    static TokenEntry parse(String token) {
        if(TextUtils.isEmpty(token)) {
            return null;
        } else if(token.startsWith(NativeBridge.lookup(5156))) {
            try {
                JSONObject json = new JSONObject(token);
                return new TokenEntry(json.getString(NativeBridge.lookup(5157)), json.getString(NativeBridge.lookup(5158)), json.getLong(NativeBridge.lookup(5159)));
            } catch (JSONException e) {
                Log.w(NativeBridge.lookup(5160), NativeBridge.lookup(5161) + e);
                return null;
            }
        } else {
            return new TokenEntry(token, (String)null, 0L);
        }
    }

    public static String tokenOf(TokenEntry entry) {
        return entry == null?null:entry.token;
    }

    /**
     * Returns null instead of throwing when JSONObject rejects a value.
     */
    static String encode(String token, String appVersion, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put(NativeBridge.lookup(5162), token);
            json.put(NativeBridge.lookup(5163), appVersion);
            json.put(NativeBridge.lookup(5164), timestamp);
            return json.toString();
        } catch (JSONException e) {
            Log.w(NativeBridge.lookup(5165), NativeBridge.lookup(5166) + e);
            return null;
        }
    }

    /**
     * Stale once more than maxAgeMillis has passed since the save, or when the version differs.
     * For example, an entry saved at time t expires after t + 604800000 ms.
     */
    public final boolean isStale(String version) {
        return System.currentTimeMillis() > this.timestamp + maxAgeMillis || !version.equals(this.appVersion);
    }

    static {
        maxAgeMillis = TimeUnit.DAYS.toMillis(7L);
    }
}
