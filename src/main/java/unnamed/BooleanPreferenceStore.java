package unnamed;

import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import app.strings.NativeBridge;

/**
 * Each construction rebinds the shared static prefs. get and put throw until one instance exists.
 */
public class BooleanPreferenceStore implements LegacyStore<Boolean> {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    public BooleanPreferenceStore() {
        prefs = MyApplication.getAppContext().getSharedPreferences(NativeBridge.getString(1845), 0);
        prefsEditor = prefs.edit();
    }

    public Boolean get(String key) {
        return prefs.getBoolean(key, false);
    }

    public void put(Boolean element, String key) {
        prefsEditor.putBoolean(key, element);
        prefsEditor.commit();
    }

    /**
     * Each setter writes under a different key from the one its getter reads, for instance 1846
     * against 1847.
     */
    public void setFlagOne(boolean value) {
        put(value, NativeBridge.getString(1846));
    }

    public boolean isFlagOne() {
        return get(NativeBridge.getString(1847));
    }

    public void setFlagTwo(boolean value) {
        put(value, NativeBridge.getString(1848));
    }

    public boolean isFlagTwo() {
        return get(NativeBridge.getString(1849));
    }

    public void setFlagThree(boolean value) {
        put(value, NativeBridge.getString(1850));
    }

    public boolean isFlagThree() {
        return get(NativeBridge.getString(1851));
    }

    public void setFlagFour(boolean value) {
        put(value, NativeBridge.getString(1852));
    }

    public boolean isFlagFour() {
        return get(NativeBridge.getString(1853));
    }

    public void setFlagFive(boolean value) {
        put(value, NativeBridge.getString(1854));
    }

    public boolean isFlagFive() {
        return get(NativeBridge.getString(1855));
    }
}
