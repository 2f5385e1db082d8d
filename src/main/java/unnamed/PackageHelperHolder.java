/*
 * Keeps one PackageHelper per process, created on the first request under the instance lock. Only
 * the context from that first call is ever stored, and later contexts are ignored.
 */
package unnamed;

import android.content.Context;

public class PackageHelperHolder {

    private static PackageHelperHolder instance = new PackageHelperHolder();
    private PackageHelper helper = null;

    public static PackageHelper getHelper(Context context) {
        return instance.getOrCreateHelper(context);
    }

    private synchronized PackageHelper getOrCreateHelper(Context context) {

        if (helper == null) {
            Context applicationContext = context.getApplicationContext() != null ?
                    context.getApplicationContext() : context;
            helper = new PackageHelper(applicationContext);
        }
        return helper;
    }
}
