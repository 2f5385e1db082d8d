// Stand-in for Google Play services' platform-version helper, flattened into package unnamed under
// this name.
package unnamed;

import android.os.Build;

final class SdkLevel {
    private SdkLevel() {
    }

    /** Android 8.0 (O) or later, where background services are restricted. */
    static boolean isRecent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
