/*
 * Hands a user over from entered details to SMS device verification. The constructor opens the
 * local database and creates a CustomerController. startDeviceVerification then deletes every
 * stored Registration, saves a new one with the user's stripped telephone and password, sets the
 * registration status to VERIFY_SMS and launches VerifyDeviceActivity with the user as an extra.
 * Afterwards it finishes the current activity and clears the U2fKeyManager keys. The activity
 * passed in must be a SelravioActivity, because its progress indicator is hidden through that
 * cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.registration.devicebinding.VerifyDeviceActivity;

import app.strings.NativeBridge;

public class DeviceVerificationFlow {

    private User user;
    private Activity activity;

    private CustomerController customerController;
    private LocalDatabase registrationStore;

    /**
     * Calls initialize, so the database and controller exist before any other method runs.
     */
    public DeviceVerificationFlow(User user, Activity activity) {
        this.user = user;
        this.activity = activity;
        initialize();
    }

    /**
     * Starts the device verification sequence
     */
    public void startDeviceVerification() {
        Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(15200));
        // save user input
        registerUser(this.user);

        Intent verifyDeviceIntent = new Intent(activity, VerifyDeviceActivity.class);
        customerController.setRegistrationStatus(Registration.STATUS_OF_REGISTRATION.VERIFY_SMS);

        verifyDeviceIntent.putExtra(NativeBridge.lookupString(15201), NativeBridge.lookupString(15202));
        // The User passed on still holds the telephone as typed; only the stored Registration gets
        // the stripped form.
        verifyDeviceIntent.putExtra(NativeBridge.lookupString(15203), this.user);
        ((SelravioActivity) activity).hideProgress();
        // The next activity is started before this one finishes, and the keys are cleared only
        // after both steps.
        activity.startActivity(verifyDeviceIntent);
        activity.finish();
        disposeSubscriptions();
    }

    private void registerUser(User user) {
        // Clearing first means no earlier Registration stays in the store next to the one saved
        // below.
        resetRegistrationStore();
        final Registration reg = new Registration();
        // The id is a fixed looked-up value rather than one taken from the user.
        reg.setId(NativeBridge.lookupString(15199));
        reg.setAdr_mobile(TextFormatUtils.stripFormatting(user.getTelephone()));
        reg.setPassword(user.getPassword());
        customerController.saveRegistration(reg);
    }

    private void initialize() {
        registrationStore = RealmSetup.getDatabase();
        customerController = new CustomerController(this.activity);
    }

    /**
     * Removes every Registration row inside one begin/commit pair on the shared database handle.
     */
    private void resetRegistrationStore() {
        registrationStore.beginTransaction();
        registrationStore.delete(Registration.class);
        registrationStore.commitTransaction();
    }

    private void disposeSubscriptions() {
        U2fKeyManager.getInstance().clearKeys();
    }

}
