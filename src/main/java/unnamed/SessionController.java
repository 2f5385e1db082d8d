/*
 * Reads and writes session values kept in UserSessionPreferences and per-customer records kept in
 * UserStore, and decides when an idle session must end. The customer id is resolved once in the
 * constructor and passed to every UserStore call. The stored retry count does double duty: a
 * positive value turns the timeout on, and the same number is the minute threshold that idle time
 * is compared against. enforceSessionTimeout ties these parts together by checking fingerprint
 * availability and falling back to a timeout logout. It refreshes the last-active time only when
 * that check returns false.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

import java.util.Date;

import strings.StringTable;

/**
 * Controller that manages the user's session data.
 */
public class SessionController {
    private final UserStore userStore;
    private final UserSessionPreferences preferences;
    /**
     * Captured at construction, so a customer change after that is not seen by this instance.
     */
    private final String customerId;

    public SessionController() {
        customerId = getCustomerId();
        userStore = new UserStore();
        preferences = new UserSessionPreferences();
    }


    /**
     * Store user's email
     *
     * @param email user's email
     */
    public void setSessionId(String email) {
        preferences.setEmail(email);
    }

    /**
     * Returns the country value held in preferences.
     */
    public String getStoredCredential() {
        return preferences.getCountry();
    }

    public String getStoredToken() {
        return preferences.getToken();
    }

    /**
     * Returns the language value held in preferences.
     */
    public String getSavedUsername() {
        return preferences.getLanguage();
    }

    public void setStoredValue(String tokenValue, String layoutType) {
        preferences.saveCredentials(tokenValue, layoutType);
    }

    public void setFailedAttempts(int retryCount) {
        preferences.setRetryCount(retryCount);
    }

    public int getFailedAttempts() {
        return preferences.getRetryCount();
    }

    /**
     * @return true if account is saved, false if not
     */
    public boolean isDeviceRegistered() {
        return preferences.hasSavedLogin();
    }

    public void setAutoLogin(boolean response) {
        userStore.setAutoLogin(response, customerId);
    }

    public void setRememberMe(boolean response) {
        userStore.setRememberMe(response, customerId);
    }

    public boolean hasStoredUser() {
        return userStore.hasStoredUser(customerId);
    }

    public void clearUserData() {
        userStore.clearUserData(customerId);
    }

    public UserData getUserData() {
        return userStore.getUserData(customerId);
    }

    public boolean hasUserData() {
        return userStore.hasUserData(customerId);
    }

    public QueryResults<UserSessionData> getUserSessions() {
        return userStore.getUserSessions(customerId);
    }

    public QueryResults<UserData> getUserDataList() {
        return userStore.getUserDataList(customerId);
    }

    /**
     * A retry count of 0 or less turns the timeout off, which also makes isAccessAllowed and
     * isTimedOut return false.
     */
    public boolean isLoginEnabled() {
        return preferences.getRetryCount() > 0;
    }


    /**
     * Milliseconds since the last login date, divided by 60000 and truncated; for example, 150000
     * ms gives 2. With no stored date the difference is taken from the epoch, so the result is the
     * minutes since 1970 and exceeds any realistic threshold.
     */
    public long getMinutesSinceActive() {
        Date lastLoginDate = preferences.getLastLoginDate();
        Date currentTime = new Date();
        long timeDiffInSeconds = currentTime.getTime();
        if (lastLoginDate != null) {
            timeDiffInSeconds = new Date().getTime() - lastLoginDate.getTime();
        }
        return timeDiffInSeconds / 60000;
    }

    public void refreshLastActive() {
        // Only moves an existing date forward and never creates the first one; setLastActiveTime
        // does that when the timeout is on.
        if (preferences.getLastLoginDate() != null) {
            preferences.setLastLoginDate(new Date());
        }
    }

    public void setLastActiveTime() {
        if (isLoginEnabled()) {
            preferences.setLastLoginDate(new Date());
        }
    }

    public boolean isSessionAllowed(FingerprintController fingerprintAdapter, long minutesSinceActive, int failedLoginAttempts) {
        String token = ApplicationSettings.getInstance().getToken();
        // Needs a non-empty app token, and then either an elapsed timeout or the adapter allowing
        // fingerprint use.
        return (token != null && token.length() >= 1) && (isAccessAllowed(minutesSinceActive, failedLoginAttempts) || fingerprintAdapter.isFingerprintAllowed());
    }

    /**
     * Logs out with a timeout message when access has expired.
     *
     * @param minutesSinceActive
     * @param failedLoginAttempts
     * @return true if access has expired
     */
    public boolean checkLoginTimeout(long minutesSinceActive, int failedLoginAttempts) {
        // The logout happens when isAccessAllowed is true, and the check is repeated for the
        // return value. Example: a retry count of 5 with 7 idle minutes gives 7 >= 5, so the user
        // is logged out with the timeout message and true is returned.
        if (isAccessAllowed(minutesSinceActive, failedLoginAttempts)) {
            new LogoutHandler().logoutWithMessage(false, MyApplication.getAppContext().getString(R.string.logout_session_timeout_text));
        }
        return isAccessAllowed(minutesSinceActive, failedLoginAttempts);
    }

    /**
     * Checks the session timeout and refreshes the last active time if the session may continue.
     */
    public void enforceSessionTimeout() {

        if (isLoginEnabled()) {
            // A true result means the session was ended or the expired dialog was shown, so the
            // last-active time is left alone; only a false result refreshes it.
            if (!checkFingerprintAccess(getMinutesSinceActive())) {
                refreshLastActive();
            }
        }
    }

    private boolean checkFingerprintAccess(long minutesSinceActive) {

        FingerprintController fingerprintAdapter = new FingerprintController();
        Context context = MyApplication.getAppContext();
        // When reached from enforceSessionTimeout, isLoginEnabled is already true, so this
        // condition reduces to whether fingerprint is enabled.
        if (fingerprintAdapter.isFingerprintEnabled() && (fingerprintAdapter.isFingerprintAllowed() || isLoginEnabled())) {
            switch (fingerprintAdapter.getFingerprintStatus(context)) {
                case SUPPORTED:
                    // Passes 1 as the threshold, so with the timeout on, a single idle minute is
                    // enough to show the expired dialog.
                    return verifyFingerprint(fingerprintAdapter, context, minutesSinceActive, 1);
                case UNSUPPORTED:
                case NO_FINGERPRINT_ENROLLED:
                // A device that cannot use fingerprint has the feature turned off, then takes the
                // same timeout path as the default case.
                case SECURE_LOCK_SCREEN_NOT_SET:
                    fingerprintAdapter.setFingerprintEnabled(false);
                    return checkLoginTimeout(minutesSinceActive, preferences.getRetryCount());
                default:
                    return checkLoginTimeout(minutesSinceActive, preferences.getRetryCount());
            }
        } else {
            return checkLoginTimeout(minutesSinceActive, preferences.getRetryCount());
        }
    }

    /**
     * Shows the expired-session dialog instead of logging out; the dialog appears only when
     * isSessionAllowed holds, and the same condition is returned.
     */
    private boolean verifyFingerprint(FingerprintController fingerprintAdapter, Context context, long minutesSinceActive, int failedLoginAttempts) {
        if (isSessionAllowed(fingerprintAdapter, minutesSinceActive, failedLoginAttempts)) {
            FingerprintHelper.showSessionExpiredDialog(context, false);
        }
        return isSessionAllowed(fingerprintAdapter, minutesSinceActive, failedLoginAttempts);
    }

    public boolean isTimedOut() {
        if (isLoginEnabled()) {
            long minutesSinceActive = getMinutesSinceActive();
            int failedLoginAttempts = preferences.getRetryCount();
            // Gives the same result as isAccessAllowed with the stored retry count; the else
            // branch returns the same false that isAccessAllowed would give with the timeout off.
            return isAccessAllowed(minutesSinceActive, failedLoginAttempts);
        } else {
            return false;
        }
    }

    public boolean isAccessAllowed(long minutesSinceActive, int failedLoginAttempts) {
        // Example: a retry count of 3 with 3 idle minutes gives true, while 2 idle minutes gives
        // false.
        return isLoginEnabled() && minutesSinceActive >= failedLoginAttempts;
    }

    public String getCustomerId() {
        String customerId;
        Customer customer = new CustomerStore().getCustomer();
        if (customer != null) {
            customerId = customer.getId();
        } else {
            // With no stored customer, a looked-up fallback id is used, so UserStore calls are
            // keyed by that fallback.
            customerId = StringTable.lookup(13036);
        }
        return customerId;
    }

}
