// Stand-in for Google Play services' availability check (GoogleApiAvailabilityLight), flattened
// into package unnamed under this name. Play services on the device is a host that can't be had:
// the check answers that the service is missing.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class AvailabilityChecker {
    /** The Play services version the app's client code was built for (11.8.0). */
    public static final int VERSION_CODE = 11800000;

    /** 0 (SUCCESS) when Play services of at least that version is there; here never. */
    public int checkAvailability(Context context, int minApkVersion) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
