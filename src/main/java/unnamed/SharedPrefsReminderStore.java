/*
 * Stores reminder data in a private SharedPreferences file through one lazily created instance. It
 * keeps strings under the caller's keys, an int count under a fixed key and a date as formatted
 * text. Every write goes through one shared editor and is committed at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import strings.StringTable;

public class SharedPrefsReminderStore implements ReminderStore<String> {

    public static final String TAG = SharedPrefsReminderStore.class.getSimpleName();
    private static SharedPrefsReminderStore instance;
    /**
     * Opened when the class loads, so the application context must be available before first use.
     */
    private static SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(StringTable.getString(2068), Context.MODE_PRIVATE);
    private static SharedPreferences.Editor prefsEditor = prefs.edit();

    private SharedPrefsReminderStore() {
    }

    public static SharedPrefsReminderStore getInstance() {
        if (instance == null) {
            instance = new SharedPrefsReminderStore();
        }
        return instance;
    }

    @Override
    public String getString(String key) {
        // A missing key returns the fixed default string.
        return prefs.getString(key, StringTable.getString(2069));
    }

    @Override
    public Date getLastDate() {
        // Starts as the current time, which is what gets returned if parsing throws
        // ParseException.
        Date date = new Date();
        String dateString = getString(StringTable.getString(2070));
        DateFormat format = new SimpleDateFormat(StringTable.getString(2071), Locale.getDefault());
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            DebugLog.error(TAG, e.toString());
        }
        return date;
    }


    @Override
    public void setCount(int count) {
        prefsEditor.putInt(StringTable.getString(2072), count);
        // commit writes to disk before returning.
        prefsEditor.commit();
    }


    @Override
    public void putString(String value, String key) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }


    @Override
    public void setDate(Date date) {
        String dateString = new SimpleDateFormat(StringTable.getString(2073), Locale.getDefault()).format(date);
        putString(dateString, StringTable.getString(2074));
    }


    @Override
    public int getCount() {
        // Returns zero when no count has been stored.
        return prefs.getInt(StringTable.getString(2075), 0);
    }
}
