/*
 * Wraps one Android SharedPreferences file as a PreferenceStore: values are written by their type
 * through a single editor and committed at once, and are read back with an unchecked cast to
 * whatever type the caller expects. A null value deletes the key instead of storing it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import java.util.Map;
import java.util.Set;

import app.strings.NativeBridge;

public class SharedPreferencesStore implements PreferenceStore{

    private final SharedPreferences prefs;
    /**
     * Created once and reused by every put; each put commits right after its edit, so no change
     * waits across calls.
     */
    private final SharedPreferences.Editor editor;

    public SharedPreferencesStore() {
        Context context = MyApplication.getAppContext();
        prefs = context.getSharedPreferences(NativeBridge.getString(2747), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public SharedPreferencesStore(String name) {
        Context context = MyApplication.getAppContext();
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public <E> E get(String property) {
        E result = null;
        // Scans every stored entry for the key and returns null when it is absent; the cast is
        // unchecked, so a Long read as a String fails at the caller's assignment.
        for(Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if(entry.getKey().equals(property)) {
                result = (E) entry.getValue();
            }
        }
        return result;
    }

    public <E> E getOrDefault(String property, E def) {
        E result = get(property);
        // Falls back only when the key is missing; a stored value of another type is still
        // returned.
        return result != null ? result : def;
    }

    @Override
    public <E> void put(E newValue, String key) {
        if(newValue != null) {
            if(newValue instanceof String) {
                editor.putString(key, (String) newValue);
            }
            else if(newValue instanceof Boolean) {
                editor.putBoolean(key, (boolean) newValue);
            }
            else if(newValue instanceof Integer) {
                editor.putInt(key, (int) newValue);
            }
            else if(newValue instanceof Float) {
                editor.putFloat(key, (float) newValue);
            }
            else if(newValue instanceof Long) {
                editor.putLong(key, (long) newValue);
            }
            else if(newValue instanceof Set){
                editor.putStringSet(key, (Set<String>) newValue);
            }
            else {
                // Thrown for any other type, such as a Double or a Date, before anything is
                // committed.
                throw new RuntimeException(NativeBridge.getString(2748));
            }

            editor.commit();
        }
        else {
            if (contains(key)) {
                editor.remove(key);
                editor.commit();
            }
        }
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
}
