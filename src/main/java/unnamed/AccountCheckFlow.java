/*
 * Drives an account-check screen. The constructor records the start time, sets the status text for
 * the mode, and asks a LoginInteractor to apply the user change; on success it fetches accounts
 * and branches on the result. If the first customer is unverified, a registration check runs. A
 * missing IBAN logs out with the broken-account dialog. Otherwise the first-launch flag is set and
 * a timed redirect to login follows. Failures end in one of two redirects: redirectToLogin resets
 * the token and clears the task, while redirectToLoginWithUser reopens login after a delay and may
 * pass the user along.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.login.NotificationResetPasswordActivity;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.registration.SchufaRejectionActivity;

import app.strings.NativeBridge;

/**
 * Checks the account of the given {@link User} and then redirects to the login screen.
 */
public class AccountCheckFlow {

    /**
     * Minimum time in milliseconds, measured from startTime, before a successful check moves on to
     * the login redirect.
     */
    private static final int REDIRECT_TIME = 2000;
    private NotificationResetPasswordActivity activity;
    private CouponBinding binding;
    private User user;
    private String mode;
    private long startTime;

    /**
     * The flow starts inside the constructor, so the activity and binding must already be usable;
     * the callbacks created later keep using these fields.
     */
    public AccountCheckFlow(NotificationResetPasswordActivity notificationResetPasswordActivity, CouponBinding binding,
                             User user, String mode) {
        activity = notificationResetPasswordActivity;
        this.binding = binding;
        this.user = user;
        this.mode = mode;
        start();
    }

    private  void start(){

        // Must be set before checkCustomer, because both timed redirect branches subtract it from
        // the current time.
        startTime =System.currentTimeMillis();
        applyModeText();
        // fails early on a missing mode
        mode.hashCode();
        checkCustomer();
    }

    private void applyModeText() {
        // mode must be non-null because equals is called on it. A mode that matches neither value
        // leaves nameText unchanged.
        if (mode.equals(NativeBridge.getString(15773))) {
            String verifyText = activity.getString(R.string.account_check_verify_start)+NativeBridge.getString(15775)+activity.getString(R.string.account_check_verify_end);
            binding.nameText.setText(verifyText);
        }
        else if (mode.equals(NativeBridge.getString(15774))) {
            binding.nameText.setText(R.string.account_check_name);
        }
    }

    private void checkCustomer() {
        LoginInteractor interactor = new LoginInteractor();

        // The account is loaded only after the user change succeeds; on error the exception is
        // logged and login reopens with the delayed user redirect.
        interactor.handleUserChange(user, new AccountCallback() {
            @Override
            public void onSuccess() {
                loadAccount();
            }

            @Override
            public void onError(SelravioException exception) {

                DebugLog.debug(NativeBridge.getString(2885), exception.toString());
                redirectToLoginWithUser();
            }
        });
    }

    private void loadAccount() {

        final ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback() {

            @Override
            public void onRetrievedObject(Object retrievedObject) {
                Account account = (Account) retrievedObject;
                handleAccount(account);
            }

            @Override
            public void onError(SelravioException exception) {
                redirectToLogin();
            }

            private void handleAccount(Account account) {
                // Only the first customer in the list decides verification; a null or empty list
                // skips straight to the IBAN check.
                if (account.getCustomers() != null && !account.getCustomers().isEmpty() && !account.getCustomers().get(0).is_verified()) {
                    checkRegistration();
                }
                else if(account.getIban() == null) {
                    LogoutHandler handler = new LogoutHandler();
                    handler.logoutWithDialog(SecurityDialog.DialogType.ACCOUNT_BROKEN);
                }
                else {
                    //account verified
                    EncryptedPreferences.markFirstLaunch(activity);
                    long currentTime = System.currentTimeMillis();
                    long passedTime = currentTime - startTime;
                    // Example: with 500 ms elapsed, scheduleRedirect(1500) runs, and
                    // redirectToLoginWithUser then waits its own 2000 ms, so login opens about
                    // 3500 ms after start. With 2500 ms elapsed, the redirect is called at once
                    // and still waits 2000 ms.
                    if(passedTime > REDIRECT_TIME){
                        redirectToLoginWithUser();
                    }
                    else{
                        scheduleRedirect(REDIRECT_TIME-passedTime);
                    }
                }
            }
        };

        AccountController controller = new AccountController();
        controller.fetchAccounts(callback);
    }

    private void scheduleRedirect(long time) {
        // new Handler() without arguments binds to the current thread's Looper, so this must be
        // called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                redirectToLoginWithUser();
            }

        }, time);
    }

    /**
     * Assumes the icon's background is an AnimationDrawable; any other drawable makes the cast
     * throw. setOneShot(true) stops the animation after one pass.
     */
    public void startAnimation() {
        ((AnimationDrawable) binding.icon.getBackground()).start();
        ((AnimationDrawable) binding.icon.getBackground()).setOneShot(true);
    }

    private void redirectToLogin(){
        // Replaces the stored token before leaving. NEW_TASK together with CLEAR_TASK makes login
        // the only activity in a fresh task, and this screen then finishes.
        ApplicationSettings.getInstance().setToken(NativeBridge.getString(15776));
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NativeBridge.getString(15777),true);
        activity.startActivity(intent);
        activity.finish();
    }

    private void redirectToLoginWithUser(){

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(activity, LoginActivity.class);
                // Only CLEAR_TOP is set and this activity is not finished here. The user is
                // attached as an extra only when mode matches that specific value.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if(mode.equals(NativeBridge.getString(3028))) {
                    intent.putExtra(NativeBridge.getString(3029), user);
                }
                activity.startActivity(intent);
            }
        }, 2000);
    }

    private void checkRegistration(){
        CustomerController controller = new CustomerController();
        // Only onError and onSuccessSchufaChecked act in this listener; every other callback is
        // left empty.
        controller.checkSchufa(new RegistrationListener() {

            @Override
            public void onError(SelravioException exception) {
                redirectToLogin();
            }

            @Override
            public void onSuccessUserCreated(Registration registration) {
            }

            @Override
            public void onSuccessUserUpdated() {

            }

            @Override
            public void onSuccessMailExists(boolean exists) {

            }

            @Override
            public void onSuccessTelephoneExists(boolean exists) {

            }

            @Override
            public void onSuccessTelephonRegistered(String telephoneId) {

            }

            @Override
            public void onSuccessRegisterTelephon() {

            }

            @Override
            public void onSuccessSchufaChecked(SchufaCheck schufaCheck) {
                String status = schufaCheck.getStatus();
                // The status is compared case-insensitively against two values. A status matching
                // neither leaves the screen without any redirect.
                if(NativeBridge.getString(3038).equalsIgnoreCase(status)) {
                    EncryptedPreferences.markFirstLaunch(activity);

                    long currentTime = System.currentTimeMillis();
                    long passedTime = currentTime - startTime;
                    if(passedTime > REDIRECT_TIME){
                        redirectToLoginWithUser();
                    }
                    else{
                        scheduleRedirect(REDIRECT_TIME-passedTime);
                    }
                }
                else if(NativeBridge.getString(3039).equalsIgnoreCase(status)) {
                    showSchufaRejection();
                }

            }

            @Override
            public void onSuccessSMSReceived(String pin, String timeToExpire) {

            }
        });
    }

    private void showSchufaRejection(){
        // Unlike the verified path, the rejection screen opens after the full REDIRECT_TIME
        // regardless of how much time has already passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity,SchufaRejectionActivity.class);
                activity.startActivity(intent);
            }
        }, REDIRECT_TIME);

    }

}
