/*
 * Gate contract extended with deep-link setup, saving, clearing and lookup, plus a match on a
 * settings name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface WebAppGate extends AppGate {
    void init(Context context, Uri uri);
    boolean matches(SettingsValue settingsValue);
    void saveDeepLink();
    void stop();
    String getUrl();
    ContentCategory getSession();
}
