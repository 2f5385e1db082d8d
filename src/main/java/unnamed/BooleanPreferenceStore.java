/*
 * Stores boolean flags in a private SharedPreferences file named through NativeBridge. Five areas
 * each get a set/is pair that calls the generic put and get with a NativeBridge key. The file
 * handle and editor live in static fields, so every new instance rebinds them for all instances,
 * and one store must be constructed before any method is used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import app.strings.NativeBridge;

public class BooleanPreferenceStore implements LegacyStore<Boolean> {

    /**
     * Static, and reassigned by each constructor call.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    public BooleanPreferenceStore() {
        prefs = MyApplication.getAppContext().getSharedPreferences(NativeBridge.getString(1845), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public Boolean get(String key) {
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }

    public void put(Boolean element, String key) {
        prefsEditor.putBoolean(key, element);
        // commit writes synchronously and returns only after the value is on disk.
        prefsEditor.commit();
    }

    /**
     * Each setter and getter passes its own NativeBridge key index to put or get.
     */
    public void setBonusFirstOnSuccess(boolean value) {
        put(value, NativeBridge.getString(1846));
    }

    public boolean isBonusFirstOnSuccess() {
        return get(NativeBridge.getString(1847));
    }

    public void setTransactionFirstOnSuccess(boolean value) {
        put(value, NativeBridge.getString(1848));
    }

    public boolean isTransactionFirstOnSuccess() {
        return get(NativeBridge.getString(1849));
    }

    public void setCardFirstOnSuccess(boolean value) {
        put(value, NativeBridge.getString(1850));
    }

    public boolean isCardFirstOnSuccess() {
        return get(NativeBridge.getString(1851));
    }

    public void setOverdraftFirstOnSuccess(boolean value) {
        put(value, NativeBridge.getString(1852));
    }

    public boolean isOverdraftFirstOnSuccess() {
        return get(NativeBridge.getString(1853));
    }

    public void setEboxFirstOnSuccess(boolean value) {
        put(value, NativeBridge.getString(1854));
    }

    public boolean isEboxFirstOnSuccess() {
        return get(NativeBridge.getString(1855));
    }
}
