/*
 * Stores boolean flags in a private SharedPreferences file as a LegacyStore. The file and editor
 * are opened once in static initializers when the class loads, so the application context must
 * exist before first use, and the empty constructor does nothing. Two setter/getter pairs wrap put
 * and get with NativeBridge keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import app.strings.NativeBridge;

public class BooleanPreferences implements LegacyStore<Boolean> {

    private static SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(NativeBridge.getString(1790), Context.MODE_PRIVATE);
    private static SharedPreferences.Editor prefsEditor = prefs.edit();

    public BooleanPreferences() {

    }

    public Boolean get(String key) {
        // Absent keys read as false.
        return prefs.getBoolean(key, false);
    }

    public void put(Boolean element, String key) {
        prefsEditor.putBoolean(key, element);
        prefsEditor.commit();
    }

    public void setFlag(boolean value) {
        put(Boolean.valueOf(value), NativeBridge.getString(1791));
    }

    public boolean isEnabled() {
        return get(NativeBridge.getString(1792));
    }

    public void setEnabled(boolean value) {
        put(Boolean.valueOf(value), NativeBridge.getString(1793));
    }

    public boolean isFlagSet() {
        return get(NativeBridge.getString(1794));
    }
}
