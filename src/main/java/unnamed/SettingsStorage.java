package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where ApplicationSettings keeps its values (the session token, the e-mail, the last deep link
 * and push message): the app's encrypted preferences. An unset value reads as "".
 */
public class SettingsStorage {

    private static final String FILE = "application_settings";

    private static SharedPreferences preferences(Context context) {
        // Wraps the private preferences file anew on each call, so every read and write goes
        // through EncryptedPreferences.
        return new EncryptedPreferences(context, context.getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }

    public static String getValue(String key, Context context) {
        // An absent key gives "" rather than null.
        return preferences(context).getString(key, "");
    }

    public static void putValue(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).commit();
    }
}
