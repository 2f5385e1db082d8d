package unnamed;

import android.content.Context;

/**
 * Stand-in for the context helper of the Google Play services library that PrefsReader calls:
 * the application context of the given context, or the context itself where it has none.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context resolveContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
