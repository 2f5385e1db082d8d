/*
 * Backs the login form. The button handler reads both inputs from the binding. If either is empty,
 * it marks it and stops; otherwise it sends a User to LoginInteractor. On success it fetches
 * accounts through AccountController and hands the account to LoginActivity. Both callbacks send
 * errors to the activity's onError. loginStarted records that a send happened and is what isValid
 * reports; reset clears it along with the password. The other methods are small helpers the
 * activity uses for navigation, the error label and the security dialog.
 */
package com.talvenia.selravio.views.login;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.o2security.SecurityDialog;

import unnamed.AccountCallback;
import unnamed.ApiCallbacks;
import unnamed.InputValidator;
import unnamed.LoginBinding;
import unnamed.LoginInteractor;
import unnamed.TextFormatUtils;
import unnamed.Validatable;

/**
 * The login screen's model: the username and password bound to the form (binding ids 16 and 12),
 * the login button's action (both fields are required; the credentials go to LoginInteractor, then
 * the account is loaded and the main screen opens), and the login's error paths.
 */
public class LoginViewModel extends BaseObservable implements Validatable {

    /** The kind of username the bank accepts for a login. */
    public enum LOGIN_ALLOWED {
        PHONE, EMAIL
    }

    /**
     * These ids must match the ids the data-binding layer gives the password and username
     * properties, so that reset's notifyPropertyChanged calls refresh those two bound fields.
     */
    private static final int FIELD_PASSWORD = 12;
    private static final int FIELD_USERNAME = 16;

    private final LoginActivity activity;
    private final LoginBinding binding;
    private LoginInteractor interactor;
    private String username = "";
    private String password = "";
    /**
     * Set once a login is sent and cleared only by reset; isValid returns it.
     */
    private boolean loginStarted;

    public LoginViewModel(LoginActivity activity, LoginBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /** Takes the typed credentials; an empty field is marked and nothing is sent. */
    public void onLoginClicked(View view) {
        username = TextFormatUtils.normalize(binding.emailInput.getText());
        password = binding.passwordInput.getText();
        // A null or empty value counts as missing. Both fields are marked before returning, so an
        // empty username and an empty password are flagged together.
        boolean hasUsername = username != null && !username.isEmpty();
        boolean hasPassword = password != null && !password.isEmpty();
        LogicHelper.setFieldState(binding.emailInput, hasUsername);
        LogicHelper.setFieldState(binding.passwordInput, hasPassword);
        if (!hasUsername || !hasPassword) {
            return;
        }
        // From here the credentials are sent: the old error text is hidden and progress is shown.
        // The account callback is the only place in this class that hides progress again.
        loginStarted = true;
        binding.errorText.setVisibility(View.GONE);
        activity.showProgress();
        // The username goes through InputValidator.prefixIfSame with the PHONE name of
        // LOGIN_ALLOWED before it becomes the User's login.
        User user = new User(InputValidator.prefixIfSame(username, "phone", LOGIN_ALLOWED.PHONE.name()), password);
        getInteractor().handleUserChange(user, new AccountCallback() {
            @Override
            public void onSuccess() {
                // Passes the username field, which onLoginClicked set before sending.
                loadAccount(username);
            }

            @Override
            public void onError(SelravioException error) {
                activity.onError(error);
            }
        });
    }

    /** Loads the logged-in user's account; the screen shows it, or the error. */
    public void loadAccount(String username) {
        new AccountController().fetchAccounts(new ApiCallbacks.ResultCallback<Account>() {
            @Override
            public void onRetrievedObject(Account account) {
                activity.hideProgress();
                activity.showAccount(account);
            }

            @Override
            public void onError(SelravioException error) {
                activity.onError(error);
            }
        });
    }

    /** After a login: the main screen, and the login screen is closed. */
    public void enterMainApp() {
        goToMainScreen();
        activity.finish();
    }

    public void goToMainScreen() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /** A stored session token lets the app open without a new login. */
    public boolean isAutoLoginBlocked(String token) {
        return token != null && !token.isEmpty();
    }

    /** True when the client is pointed at a server other than the bank's (the setting is set). */
    public boolean isTestServer() {
        return unnamed.DefaultSelravioConfiguration.defaultEndpoint != null;
    }

    public void showLoginError(String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    public void openSecurityDialog(SecurityDialog.DialogType type) {
        Intent intent = new Intent(activity, SecurityDialog.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public boolean isValid() {
        return loginStarted;
    }

    /** Back to the empty form. */
    @Override
    public void reset() {
        loginStarted = false;
        password = "";
        // The username is kept, but both properties are notified so the bound inputs reread their
        // getters.
        notifyPropertyChanged(FIELD_PASSWORD);
        notifyPropertyChanged(FIELD_USERNAME);
    }

    private LoginInteractor getInteractor() {
        // The interactor is built on first use and reused for every later login attempt.
        if (interactor == null) {
            interactor = new LoginInteractor();
        }
        return interactor;
    }
}
