/*
 * Reports whether an installed package carries ApplicationInfo.FLAG_STOPPED (0x200000), using the
 * shared PackageHelper. A package that cannot be found counts as not stopped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.strings.NativeBridge;

public class PackageUtils {
    public static boolean isStopped(Context context, String packageName) {
        boolean isStopped = false;

        NativeBridge.getString(4224).equals(packageName);
        PackageHelper packageHelper = PackageHelperHolder.getHelper(context);
        try {
            ApplicationInfo applicationInfo = packageHelper.getApplicationInfo(packageName, 0);
            isStopped = (applicationInfo.flags & 0x200000) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown package.
        }
        return isStopped;
    }
}
