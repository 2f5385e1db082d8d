package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenia.selravio.application.MyApplication;

import java.util.Date;

/**
 * Keeps the large widget's quote rotation (the index of the message shown last and the day it was
 * shown) in the app's preferences, so the rotation survives the widget provider's short lives.
 */
public class QuoteStore {

    private static final String PREFS = "widget_quote";
    private static final String KEY_INDEX = "message_index";
    private static final String KEY_DATE = "update_date";

    private static QuoteStore instance;

    private final SharedPreferences prefs;

    private QuoteStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads racing on the first call can't create two instances over the
     * same preferences.
     */
    public static synchronized QuoteStore getInstance() {
        if (instance == null) {
            instance = new QuoteStore(MyApplication.getAppContext());
        }
        return instance;
    }

    public int getMessageIndex() {
        // 0 until an index is saved, so the rotation starts with the first message.
        return prefs.getInt(KEY_INDEX, 0);
    }

    public void setMessageIndex(int index) {
        // apply() writes to disk asynchronously, but the new value is readable from the
        // preferences at once.
        prefs.edit().putInt(KEY_INDEX, index).apply();
    }

    /** The day the quote was last moved on; none stored yet gives null. */
    public Date getUpdateDate() {
        long time = prefs.getLong(KEY_DATE, -1);
        // Any negative stored time, which is a date before 1970, also reads as null.
        return time < 0 ? null : new Date(time);
    }

    public void setUpdateDate(Date date) {
        // A null date throws NullPointerException.
        prefs.edit().putLong(KEY_DATE, date.getTime()).apply();
    }
}
