// Stand-in for the analytics library's static helpers, flattened into package unnamed under this name (the
// library is not served): the members its callers use.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

public final class ConfigUtil {
    private ConfigUtil() {
    }

    /** The digest of that algorithm, or null when the platform has none. */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The number, or 0 when the text is missing or not a number. */
    public static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Puts the value unless it is empty. */
    public static void putOptional(Map<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    /** Puts the value unless it is empty or the key is already set. */
    public static void putParam(Map<String, String> map, String key, String value) {
        if (value != null && !map.containsKey(key)) {
            map.put(key, value);
        }
    }

    /** Language and country as "ll-cc" in lower case, or null without a language. */
    public static String formatLocale(Locale locale) {
        if (locale == null || TextUtils.isEmpty(locale.getLanguage())) {
            return null;
        }
        StringBuilder builder = new StringBuilder(locale.getLanguage().toLowerCase(Locale.ROOT));
        if (!TextUtils.isEmpty(locale.getCountry())) {
            builder.append('-').append(locale.getCountry().toLowerCase(Locale.ROOT));
        }
        return builder.toString();
    }

    /** A boolean of the application's manifest meta-data, or the default. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.containsKey(key) ? metaData.getBoolean(key) : defaultValue;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * Sampling: a hit is dropped when the sample rate (percent) is below 100 and the client id's hash
     * falls outside it, so one client is always kept or always dropped.
     */
    public static boolean shouldDrop(double sampleRate, String clientId) {
        if (sampleRate <= 0.0d || sampleRate >= 100.0d) {
            return false;
        }
        int hash = 1;
        if (!TextUtils.isEmpty(clientId)) {
            hash = Math.abs(clientId.hashCode()) % 10000;
        }
        return hash >= sampleRate * 100.0d;
    }

    /** The campaign parameters of a referrer, in the order of ViewParams' fields. */
    private static final String[] CAMPAIGN_KEYS = {"utm_campaign", "utm_source", "utm_medium", "utm_term",
            "utm_content", "utm_id", "anid", "gclid", "dclid", "aclid"};

    /**
     * The campaign that an install referrer (a query string) names, or null when it names none. The caller's
     * logger is not used: nothing here is logged.
     */
    public static ViewParams resolve(Object logger, String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return null;
        }
        Uri uri = Uri.parse("?".concat(referrer.startsWith("?") ? referrer.substring(1) : referrer));
        ViewParams params = null;
        for (int i = 0; i < CAMPAIGN_KEYS.length; i++) {
            String value = uri.getQueryParameter(CAMPAIGN_KEYS[i]);
            if (!TextUtils.isEmpty(value)) {
                if (params == null) {
                    params = new ViewParams();
                }
                params.set(i, value);
            }
        }
        return params;
    }
}
