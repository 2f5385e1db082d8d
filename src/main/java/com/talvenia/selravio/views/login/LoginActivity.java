/*
 * Login screen that binds the login layout to a LoginViewModel and takes its callbacks through the
 * ViewModelCallbacks, AccountView and LoginCallback interfaces. onCreate opens a database session
 * and reads the launch flags. It may finish at once, hand off to fingerprint login, or call the
 * view model's goToMainScreen when isAutoLoginBlocked holds for the stored token. Login failures
 * reach onError, which switches on the exception reason on the UI thread to show a snackbar, a
 * security or device-binding dialog or a password-attempt message, then resets the login state. A
 * successful result arrives as an ActionNavigation in onResult, which starts its target and
 * finishes this screen.
 */
package com.talvenia.selravio.views.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.controllers.services.CustomAsyncTask;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.o2security.SecurityDialog;
import com.talvenia.selravio.views.registration.coordinator.RegisterCoordinator;

import unnamed.AccountView;
import unnamed.Analytics;
import unnamed.CustomAlertDialog;
import unnamed.DatabaseSession;
import unnamed.DebugLog;
import unnamed.EncryptedPreferences;
import unnamed.FingerprintAuthManager;
import unnamed.FingerprintController;
import unnamed.IntentNavigator;
import unnamed.InputValidator;
import unnamed.LoginBinding;
import unnamed.LoginCallback;
import unnamed.PluginFactory;
import unnamed.RealmSetup;
import unnamed.ViewModelCallbacks;
import unnamed.TextFormatUtils;
import unnamed.Validatable;

/**
 * Login screen. Can hand over to fingerprint login when opened from a deep link or a push notification.
 */
public class LoginActivity extends SelravioActivity implements ViewModelCallbacks, AccountView, LoginCallback {

    /**
     * Always this activity, set in onCreate; dialogs and LogicHelper calls use it as their
     * context.
     */
    private SelravioActivity hostActivity;

    private LoginViewModel viewModel;

    private LoginBinding binding;

    /**
     * The same object as viewModel, seen through Validatable; used for isValid checks and for
     * reset after each error.
     */
    private Validatable loginState;

    /**
     * The intent captured in onCreate; handleExpiredSession reads it later.
     */
    private Intent launchIntent;

    /**
     * Offers a call to the contact number held in resources, or a cancel. Both buttons and a
     * cancel of the dialog dismiss it.
     */
    private void showInvalidAffiliateDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(hostActivity, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        d.dismiss();
                    }
                });
        dialog.setTitleResId(R.string.invalid_affiliate_title);
        dialog.setMessageResId(R.string.invalid_affiliate_message);
        dialog.setSecondButton(R.string.invalid_affiliate_contact_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.callPhone(hostActivity, hostActivity.getString(R.string.invalid_affiliate_contact_phone));
                dialog.dismiss();
            }
        });
        dialog.setFirstButton(R.string.invalid_affiliate_cancel_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean supportsNavigation() {
        return false;
    }

    /**
     * Does nothing before onCreate has opened the session. A closed session is reopened before the
     * account is reloaded for the current username.
     */
    @Override
    public void refreshLogin() {
        if (registration != null) {
            if (registration.isClosed())
                registration = RealmSetup.openSession();
            viewModel.loadAccount(viewModel.getUsername());
        }
    }

    /**
     * Database session opened in onCreate; refreshLogin reopens it when it is found closed.
     */
    private DatabaseSession registration;

    @Override
    public void showMessage(int idMessageId) {
        SelravioActivity.showErrorMessage(idMessageId);
    }

    /**
     * Marks the first launch in encrypted preferences, then enters the main app whatever the
     * customer list holds.
     */
    @Override
    public void showAccount(Account account) {
        EncryptedPreferences.markFirstLaunch(this);
        if (account.getCustomers() != null && !account.getCustomers().isEmpty()) {
        }
        viewModel.enterMainApp();
    }

    /**
     * NEW_TASK together with CLEAR_TASK replaces the whole task with the maintenance screen, and
     * finish() closes this one as well. The title and message go as extras.
     */
    @Override
    public void showMaintenance(MaintenanceMode mode) {
        Intent intent = new Intent(this, MaintenanceModeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle b = new Bundle();
        b.putString("maintenance_mode_title", mode.getTitle());
        b.putString("maintenance_mode_subtitle", mode.getMessage());
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    /**
     * False when the intent has no extras or no comesFromDeepLink flag.
     */
    private boolean comesFromDeepLink(Intent intent) {
        return intent.getExtras() != null ? intent.getExtras().getBoolean("comesFromDeepLink", false) : false;
    }

    /**
     * Used for KEYSTORE_NOT_ACCESSIBLE. If no activity handles the unlock action, the exception is
     * only logged and the login screen stays.
     */
    private void openCredentialsUnlock() {
        try {
            // Credentials must be unlocked
            Intent intent = new Intent("com.android.credentials.UNLOCK");
            startActivity(intent);
        } catch (Exception e) {
            DebugLog.debug("error", "No UNLOCK activity: " + e.getMessage());
        }
    }

    /**
     * Builds a User from the typed username, passed through InputValidator.prefixIfSame with
     * "phone" and the PHONE login type name, and from the typed password. The User and the
     * avoid_sms flag are then sent to DeviceBindingDialog.
     */
    public void openDeviceBinding(boolean avoidSms) {
        Intent intent = new Intent(LoginActivity.this, DeviceBindingDialog.class);
        intent.putExtra("user", new User(InputValidator.prefixIfSame(
                binding.getViewModel().getUsername(),
                "phone",
                LoginViewModel.LOGIN_ALLOWED.PHONE.name()),
                binding.getViewModel().getPassword()));
        intent.putExtra("avoid_sms", avoidSms);
        startActivity(intent);
    }

    /**
     * Shows the account-activation dialog. onCreate calls it for the error_account flag and
     * onError for ACCOUNT_UNCONFIRMED. The second button opens the activation address, and the
     * first only dismisses.
     */
    @Override
    public void showLoading() {
        final CustomAlertDialog dialog = new CustomAlertDialog(hostActivity, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                d.dismiss();
            }
        });
        dialog.setTitleResId(R.string.activate_ewallet_title);
        dialog.setMessageResId(R.string.activate_ewallet_message);
        dialog.setSecondButton(R.string.activate_ewallet_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open url to activate the account
                String url = "https://webbanking.example";
                if (!"".equals(url)) {
                    startActivity(IntentNavigator.createViewIntent(url));
                }
                dialog.dismiss();
            }
        });
        dialog.setFirstButton(R.string.second_language, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only ActionNavigation results are acted on; any other result leaves the screen as it is.
     */
    @Override
    public void onResult(Object result) {
        if (result instanceof ActionNavigation) {
            startActivity(((ActionNavigation) result).createIntent(this));
            finish();
        }
    }

    @Override
    public void hideLoading() {
        showProgress();
    }

    @Override
    public void noActivityStarted() {
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened first, so refreshLogin finds a session once callbacks start.
        registration = RealmSetup.openSession();
        hostActivity = this;
        // Read before the view model exists; it later decides whether the login form is bypassed.
        String token = ApplicationSettings.getInstance().getToken();
        launchIntent = getIntent();
        if (launchIntent.getBooleanExtra("error_account", false)) {
            showLoading();
        }
        // onBackPressed sets EXIT to close the app, so this fresh instance finishes at once. If
        // reading the extras throws, the error is logged and the extras are replaced with an empty
        // bundle, so later reads see default values.
        try {
            if (launchIntent.getBooleanExtra("EXIT", false)) {
                finish();
                return;
            }
        } catch (Throwable pokemonHandling) {
            DebugLog.debug(LoginActivity.class.getName(), pokemonHandling.getMessage());
            launchIntent.replaceExtras(new Bundle());
        }
        final SecurityDialog.DialogType securityDialogType =
                (SecurityDialog.DialogType) launchIntent.getSerializableExtra("DialogType");
        // The view model takes the binding, so the layout is bound before the view model is
        // created.
        binding = (LoginBinding) DataBindingUtil.setContentView(this, R.layout.login);
        initDefaults();
        viewModel = new LoginViewModel(this, binding);
        loginState = viewModel;
        // When auto-login is blocked for this token, a deep-link or push launch on Android M or
        // later with fingerprint available clears the session-expired flag, starts fingerprint
        // login and finishes here. Every other launch calls goToMainScreen, and setup continues.
        if (viewModel.isAutoLoginBlocked(token)) {
            if ((comesFromDeepLink(launchIntent) || launchIntent.getBooleanExtra("come_push", false))) {
                if (MyApplication.isMarshmallowOrLater() && FingerprintHelper.isFingerprintAvailable()) {
                    FingerprintAuthManager.sessionExpiredShown = false;
                    FingerprintHelper.startFingerprintLogin(this, true);
                    this.finish();
                    return;
                }
            }
            viewModel.goToMainScreen();
        }
        binding.setViewModel(viewModel);
        this.collapseActionView();
        setupUI(binding.rootLayout);
        // A DialogType extra in the launching intent opens that security dialog after the UI is
        // set up.
        if (securityDialogType != null)
            viewModel.openSecurityDialog(securityDialogType);
        handleExpiredSession();
    }

    @Override
    public void finishView() {
        // Only deactivates the email input; the activity stays open.
        binding.emailInput.setInputActive(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void initDefaults() {
    }

    /**
     * With expired_session set, shows the supplied message, gives focus to the password field and
     * toggles the keyboard.
     */
    private void handleExpiredSession() {
        if (launchIntent.getBooleanExtra("expired_session", false)) {
            String message = launchIntent.getStringExtra("expired_session_message");
            showSnackbar(message);
            binding.passwordInput.requestFocus();
            getInstance().toggleKeyboard();
        }
    }

    public void goToRegistration(View v) {
        RegisterCoordinator coordinator = (RegisterCoordinator) PluginFactory.getRegistrationInstance();
        Analytics.logEvent(this, "aecla5");
        // Clears the global stop flag on CustomAsyncTask before the registration flow starts. The
        // flow also receives whether the login state is currently valid.
        CustomAsyncTask.setStopAllThreads(false);
        startActivity(coordinator.startFlow(false, loginState.isValid()).createIntent(this));
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(final SelravioException error) {
        // Progress is hidden on the calling thread, and the rest runs on the UI thread. Every path
        // ends with loginState.reset() except WRONG_PIN_3_ATTEMPT, whose return leaves the
        // runnable and skips the reset.
        hideProgress();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error.getReason() != null) {
                    switch (error.getReason()) {
                        case INVALID_CREDENTIALS:
                            showSnackbar(getString(R.string.invalid_credentials));
                            Analytics.logEvent(MyApplication.getAppContext(), "qdgt2h");
                            break;
                        case ACCOUNT_LOCKED:
                            viewModel.openSecurityDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
                            break;
                        case EWALLET_LOCKED:
                            viewModel.openSecurityDialog(SecurityDialog.DialogType.ACCOUNT_LOCKED);
                            break;
                        case USER_LOCKED:
                            viewModel.openSecurityDialog(SecurityDialog.DialogType.LOGIN_LOCKED);
                            break;
                        case NO_CONNECTION:
                            showSnackbar(getString(R.string.no_connection_error));
                            break;
                        // Both reasons open device binding, and isTestServer() supplies the
                        // avoid_sms flag.
                        case DEVICE_NOT_BIND:
                        case DEVICE_PREVIOUSLY_VERIFIED:
                            openDeviceBinding(viewModel.isTestServer());
                            break;
                        case WRONG_DEVICE_FOR_LOGIN:
                            showSnackbar(getString(R.string.no_bind_expl));
                            break;
                        case KEYSTORE_NOT_ACCESSIBLE:
                            openCredentialsUnlock();
                            break;
                        case WRONG_PIN_3_ATTEMPT:
                            return;
                        case INVALID_AFFILIATE:
                            showInvalidAffiliateDialog();
                            break;
                        case ACCOUNT_UNCONFIRMED:
                            showLoading();
                            break;
                        default:
                            // Other reasons with error code 408 are handled as password attempts.
                            // Example: WRONG_PASSWORD_2_ATTEMPT with 408 passes the second-attempt
                            // string to showLoginError, while WRONG_PASSWORD_5_ATTEMPT starts the
                            // lock screen with a User built from the normalized email input.
                            if (error.getErrorCode() != null && error.getErrorCode() == 408) {
                                viewModel.showLoginError(LogicHelper.getPasswordErrorMessage(
                                        hostActivity, error, new User(TextFormatUtils.normalize(binding.emailInput.getText()))));
                            } else {
                                showSnackbar(getString(R.string.unidentified_error));
                            }
                            break;
                    }
                } else {
                    // An exception with no reason at all gets the generic error.
                    showSnackbar(getString(R.string.unidentified_error));
                }
                loginState.reset();
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Clears both inputs instead of restoring them, so typed credentials are not brought back
        // after the screen is recreated.
        if (binding != null) {
            binding.emailInput.setText("");
            binding.passwordInput.setText("");
        }
    }

    @Override
    public void onStop() {
        // While fingerprint login is allowed, the login screen is finished whenever it stops.
        if (new FingerprintController().isFingerprintAllowed()) {
            finish();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // With a valid login state, back relaunches this activity in a cleared new task with EXIT
        // set, which onCreate turns into an immediate finish; otherwise back behaves as usual.
        if (loginState.isValid()) {
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("EXIT", true);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }

}
