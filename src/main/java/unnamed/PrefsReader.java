/*
 * Reads values from one app-private SharedPreferences file. Every read is wrapped so that a
 * failure is logged as a warning and never thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.strings.NativeBridge;

public final class PrefsReader {

    private SharedPreferences prefs;

    /**
     * Leaves prefs null when the context cannot be resolved or opening the file throws, so each
     * reader must null-check before use.
     */
    public PrefsReader(Context context) {

        try {
            SharedPreferences sharedPrefs;
            Context appContext = ContextUtils.resolveContext(context);

            if (appContext == null) {
                sharedPrefs = null;
            } else {
                sharedPrefs = appContext.getSharedPreferences(NativeBridge.lookup(1712), Context.MODE_PRIVATE);
            }

            this.prefs = sharedPrefs;

        } catch (Throwable e) {
            // Catching Throwable keeps construction from ever failing, including on Errors.
            Log.w(NativeBridge.lookup(1713), NativeBridge.lookup(1714), e);
            this.prefs = null;
        }
    }

    public final float getFloat(String key, float defaultValue) {

        try {
            if (this.prefs != null) {
                defaultValue = this.prefs.getFloat(key, 0.0f);

            } else {
                defaultValue = 0.0f;
            }

        } catch (Throwable e) {
            Log.w(NativeBridge.lookup(1715), NativeBridge.lookup(1716), e);

            defaultValue = 0.0f;
        }

        return defaultValue;
    }

    /**
     * Returns the caller's default when the file is unavailable, the key is missing, or the read
     * throws, as SharedPreferences does with ClassCastException when a non-string is stored under
     * the key.
     */
    public final String getString(String key, String defaultValue) {

        try {
            if (this.prefs != null) {
                defaultValue = this.prefs.getString(key, defaultValue);
            }

        } catch (Throwable e) {
            Log.w(NativeBridge.lookup(1717), NativeBridge.lookup(1718), e);
        }

        return defaultValue;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {

        try {
            if (this.prefs != null) {
                defaultValue = this.prefs.getBoolean(key, false);
            } else {
                defaultValue = false;
            }

        } catch (Throwable e) {
            Log.w(NativeBridge.lookup(1719), NativeBridge.lookup(1720), e);
            defaultValue =  false;
        }

        return defaultValue;
    }
}
