// Stand-in for the analytics library's check of its on-device dispatch service, flattened into package unnamed
// under this name (the library is not served): Google Play services' analytics service is a host this app does
// not have, and the app declares no service of its own for it, so it is neither available nor enabled and the
// hits are dispatched in-process.
package unnamed;

import android.content.Context;

public final class ServiceChecker {
    private ServiceChecker() {
    }

    public static boolean isAvailable(Context context) {
        return false;
    }

    public static boolean isEnabled(Context context) {
        return false;
    }
}
