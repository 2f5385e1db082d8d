// Stand-in for the Adjust SDK's configuration (app token, environment and the flags PackageBuilder reads), under the name
// MyApplication gives it; the SDK (com.adjust.sdk:adjust-android 4.x) is not served.
package unnamed;

import android.content.Context;

public class AttributionConfig {
    final Context context;
    final String appToken;
    final String environment;
    boolean sendInBackground;
    boolean eventBufferingEnabled;
    String userAgent;

    public AttributionConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    /** Whether a listener or plug-in module was set: none can be set on this stand-in. */
    boolean hasAnyModule() {
        return false;
    }
}
