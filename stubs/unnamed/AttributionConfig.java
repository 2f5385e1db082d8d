// Stand-in for the Adjust SDK's configuration (app token and environment), under the name
// MyApplication gives it; the SDK (com.adjust.sdk:adjust-android 4.x) is not served.
package unnamed;

import android.content.Context;

public class AttributionConfig {
    final Context context;
    final String appToken;
    final String environment;

    public AttributionConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
}
