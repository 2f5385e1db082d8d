/*
 * Ends a user session in steps that fall on both sides of the screen switch. An instance-level
 * logout, guarded by a static flag, saves the customer's contact for the next login, clears the
 * pending contact fields, opens the login or maintenance screen as a fresh task and unregisters
 * push when a token is stored. The public logout variants then call the static delayed purge. That
 * purge clears the network response cache at once and, after a delay on the main looper, empties
 * the object cache and reinitializes and clears the local database.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.client.configuration.SelravioConfiguration;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.CustomAsyncTask;
import com.talvenia.selravio.controllers.services.pushnotifications.PushNotificationHelper;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.login.LoginViewModel;
import com.talvenia.selravio.views.login.MaintenanceModeActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;

import strings.StringTable;

/**
 * Performs logout actions: sends the user to the login (or maintenance) screen and wipes the caches.
 */
public class LogoutHandler {

    /**
     * Static, so every instance shares it; once it is set, later logout calls skip the whole body
     * until setLoggingOut(false) resets it.
     */
    protected static boolean isLoggingOut = false;
    /**
     * Guards the check-and-set of isLoggingOut inside logout; it is a per-instance field, so only
     * calls made on the same handler serialize on it.
     */
    private final Object lock = new Object();

    public LogoutHandler() {
    }

    /**
     * The network cache is cleared synchronously, while the object cache and database purge wait
     * for the delay; the Runnable runs on the main thread even when this is called from a worker.
     * Even a delay of 0 defers the purge to a later turn of the main loop.
     */
    public static void logoutAfterDelay(long delayMilliseconds) {
        FirstOnSuccessStore.getInstance().setFirstOnSuccess(true);
        NetworkResponseCache.getInstance().clearAll();
        final Handler purgeHandler = new Handler(Looper.getMainLooper());
        purgeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectCache.getInstance().clearCache();
                RealmSetup.init();
                RealmSetup.clearRealm();
            }
        }, delayMilliseconds);
    }

    /**
     * Builds the login intent from the application context and adds each extra only when its
     * argument applies, so the login screen can tell a plain logout apart from a forced API call,
     * a dialog request or a message.
     */
    private void startLoginActivity(boolean forceApiCall, String additionalMessage, SecurityDialog.DialogType dialogType) {

        final Intent intent = new Intent(MyApplication.getAppContext(), LoginActivity.class);
        if (forceApiCall) {
            intent.putExtra(StringTable.lookup(13039), true);
        }

        if (dialogType != null) {
            intent.putExtra(StringTable.lookup(13040), dialogType);
        }
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // FLAG_ACTIVITY_CLEAR_TASK removes the existing back stack, so the user cannot return to
        // the logged-in screens.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A null or empty message adds neither the flag extra nor the text extra, so the login
        // screen sees no message at all.
        if (additionalMessage != null && !additionalMessage.isEmpty()) {
            intent.putExtra(StringTable.lookup(13041), true);
            intent.putExtra(StringTable.lookup(13042), additionalMessage);
        }
        MyApplication.getAppContext().startActivity(intent);
    }

    public static void setLoggingOut(boolean loggingOut) {
        isLoggingOut = loggingOut;
    }

    public static SelravioConfiguration.LogsApi getLogsApi() {
        return SelravioConfiguration.LogsApi.DISABLED;
    }

    /**
     * Stores the customer's mobile number or email in the session preferences.
     */
    private void updateCustomerContact() {
        // A null customer skips the whole save and leaves the stored token as it was.
        CustomerController controller = new CustomerController(MyApplication.getAppContext());
        if (controller.getCustomer() != null) {
            Customer customer = controller.getCustomer();
            String token;

            UserSessionPreferences userSessionPreferences = new UserSessionPreferences();
            // Picks the contact field by comparing a looked-up setting case-insensitively with the
            // PHONE login mode name; any other value falls to the email branch. Either value is
            // saved only when it is non-empty.
            if (StringTable.lookup(13044).compareToIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name()) == 0) {
                if (customer.getAdr_mobile() != null) {
                    token = customer.getAdr_mobile();
                    if (token.length() > 0) {
                        userSessionPreferences.setToken(token);
                    }
                }
            } else {
                if (customer.getEmail() != null) {
                    token = customer.getEmail();
                    if (token != null && token.length() > 0) {
                        userSessionPreferences.setToken(token);
                    }
                }
            }
        }
    }

    /**
     * Called by each public logout variant before logoutDelayed, so the screen switch comes before
     * the cache purge is scheduled.
     */
    private void logout(boolean forceApiCall, String additionalMessage, SecurityDialog.DialogType dialogType) {
        // Set before the lock is taken, so it happens on every call, including calls that find a
        // logout already running.
        CustomAsyncTask.setStopAllThreads(true);
        synchronized (lock) {
            if (!isLoggingOut) {
                isLoggingOut = true;
                // keep the customer's email / mobile number for the next login
                updateCustomerContact();
                // The pending mobile and email are reset only after updateCustomerContact has
                // saved the contact.
                CustomerController.pendingMobile = StringTable.lookup(13037);
                CustomerController.pendingEmail = StringTable.lookup(13038);
                // Maintenance mode opens its own screen and ignores forceApiCall and
                // additionalMessage; every other dialog type, or none, goes to the login screen.
                if (dialogType != null && dialogType == SecurityDialog.DialogType.MAINTENANCE_MODE) {
                    Context context = MyApplication.getAppContext();
                    Intent intent = new Intent(context, MaintenanceModeActivity.class);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    startLoginActivity(forceApiCall, additionalMessage, dialogType);
                }
                // Push is unregistered only when the token is non-empty; getToken() must not be
                // null here, because isEmpty() is called on it.
                if (!ApplicationSettings.getInstance().getToken().isEmpty()) {
                    unregisterPush();
                }
            }
        }
    }

    private void unregisterPush() {
        // Unregisters with the current token before that token is overwritten on the next line;
        // swapping the two lines would unregister the replacement value. The default endpoint is
        // then dropped as well.
        PushNotificationHelper.unregisterFromPush(ApplicationSettings.getInstance().getToken());
        ApplicationSettings.getInstance().setToken(StringTable.lookup(13043));
        DefaultSelravioConfiguration.defaultEndpoint = null;
    }

    public static boolean isLoggingOutState() {
        return isLoggingOut;
    }

    /**
     * Purges with a zero delay, but without the FirstOnSuccessStore.resetAll() call that
     * logoutDelayed adds.
     */
    public static void logoutNow() {
        logoutAfterDelay(0);
    }

    /**
     * resetAll() runs right away, about two seconds before the posted purge.
     */
    public static void logoutDelayed() {
        logoutAfterDelay(2000);
        FirstOnSuccessStore.getInstance().resetAll();
    }

    public void logoutDefault() {
        logoutWithDefaults();
    }

    public void logoutWithMessage(boolean forceApiCall, String additionalMessage) {
        logoutAndNotify(forceApiCall, additionalMessage);
    }

    public void logoutWithDialog(SecurityDialog.DialogType dialogType) {
        logoutAndShowDialog(dialogType);
    }

    public void handleUserLogin(User user, AccountCallback callback) {
        throw new RuntimeException(StringTable.lookup(13045));
    }

    public void onUserUpdate(User user, AccountCallback callback) {
        throw new RuntimeException(StringTable.lookup(13046));
    }

    public void handleUserChange(User user, AccountCallback callback) {
        throw new RuntimeException(StringTable.lookup(13048));
    }

    public boolean isSessionActive() {
        throw new RuntimeException(StringTable.lookup(13049));
    }

    /**
     * The screen switch comes first, then the delayed purge.
     */
    public void logoutWithDefaults() {
        logout(false, null, null);
        logoutDelayed();
    }

    /**
     * Passes a looked-up message, so the login screen receives the message flag and text along
     * with the dialog type.
     */
    public void logoutAndShowDialog(SecurityDialog.DialogType dialogType) {
        logout(false, StringTable.lookup(13047), dialogType);
        logoutDelayed();
    }

    /**
     * The network response cache is cleared here and again inside logoutDelayed, ahead of the
     * timed purge.
     */
    public void logoutAndNotify(boolean forceApiCall, String additionalMessage) {
        logout(forceApiCall, additionalMessage, null);
        NetworkResponseCache.getInstance().clearAll();
        logoutDelayed();
    }
}
