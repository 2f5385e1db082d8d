/*
 * Gathers fingerprint support and settings. The status check falls back to UNSUPPORTED on old
 * Android versions, and authentication and cancelling are handed to helper classes. Two booleans,
 * enabled and allowed, live in one BooleanPreferences held by the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.data.models.customer.Customer;

public class FingerprintController {

    /**
     * Holds both the enabled value and the allowed flag; each is set and read on its own.
     */
    private BooleanPreferences fingerprintPrefs;

    public FingerprintController()
    {
        fingerprintPrefs = new BooleanPreferences();
    }

    public FingerprintHelper.FingerprintStatus getFingerprintStatus(Context context)
    {
        // Fingerprint APIs require API 23 or later; older devices always report UNSUPPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return FingerprintHelper.getFingerprintStatus(context);
        }
        return FingerprintHelper.FingerprintStatus.UNSUPPORTED;
    }

    public void authenticateFingerprint(Activity activity, BiometricCallback callback)
    {
        FingerprintHelper.authenticate(activity, callback);
    }

    /**
     * Enabling also sets failed attempts to 1 when a customer with an id is stored; disabling
     * changes only the preference.
     */
    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        fingerprintPrefs.setEnabled(fingerprintEnabled);
        if (fingerprintEnabled) {
            CustomerController customerController = new CustomerController(MyApplication.getAppContext());
            Customer customer = customerController.getCustomer();
            // Both checks guard the session update, since there may be no stored customer, or one
            // with no id.
            if (customer != null && customer.getId() != null) {
                new SessionController().setFailedAttempts(1);
            }
        }
    }

    public boolean isFingerprintEnabled()
    {
        return fingerprintPrefs.isEnabled();
    }

    public void setFingerprintAllowed(boolean allowed)
    {
        // Writes only the allowed flag; the enabled value is not touched.
        fingerprintPrefs.setFlag(allowed);
    }

    public boolean isFingerprintAllowed()
    {
        return fingerprintPrefs.isFlagSet();
    }

    public void resetFingerprintData()
    {
        // Only cancels an authentication in progress; the enabled and allowed values stay as they
        // are.
        FingerprintAuthManager.cancelAuthentication();
    }
}
