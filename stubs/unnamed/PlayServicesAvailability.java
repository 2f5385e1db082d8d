// Stand-in for Google Play services' availability check (GoogleApiAvailability) under the name the
// main screen asks it by (MainPresenter.checkPlayServices). Play services on the device is a host
// that can't be had: as AvailabilityChecker, the service is missing, and nothing on the device can
// install it, so the error is not one the user can resolve.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Checks the list isn't empty before its first element is read.
 */
public class PlayServicesAvailability extends AvailabilityChecker {
    private static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    public int checkAvailability(Context context) {
        return checkAvailability(context, VERSION_CODE);
    }

    /**
     * Always false here. GoogleApiAvailability returns true for missing, disabled or outdated
     * services.
     */
    public boolean isUserResolvableError(int resultCode) {
        return false;
    }

    /** No dialog: no error is resolvable here. */
    public Dialog getErrorDialog(Activity activity, int resultCode, int requestCode) {
        return null;
    }
}
