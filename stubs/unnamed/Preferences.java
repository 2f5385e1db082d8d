// Stand-in for the tag-manager library's install-referrer store, flattened into package unnamed under this
// name (the library is not served): keeps the value that the preview handler takes from a URI, in the app's
// private preferences, through the first commit's PreferenceWriter.
package unnamed;

import android.content.Context;

final class Preferences {
    static final String FILE = "unnamed.Preferences";
    static final String KEY_QUERY_VALUE = "query_value";

    private Preferences() {
    }

    static void saveQueryValue(Context context, String value) {
        PreferenceWriter.saveStringPreference(context, FILE, KEY_QUERY_VALUE, value);
    }
}
