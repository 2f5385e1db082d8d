/*
 * Drives the confirmation step of registration for VerifyDeviceActivity. On construction it loads
 * a detached copy of the stored Registration record to get the mobile number and password. submit
 * then either requests a registration SMS or logs in with those credentials.
 * SmsVerificationListener calls back into sendVerificationCode, saveToken and proceed. proceed
 * verifies the user by a telephone token login or by a user update and hands the user to the view,
 * and any error from it ends in view.onRetry.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.login.LoginViewModel;
import com.talvenia.selravio.views.registration.devicebinding.VerifyDeviceActivity;

import app.strings.NativeBridge;

public class RegistrationPresenter extends BasePresenter {
    private final RegistrationView view;
    private String mobile;
    private LoginInteractor userModel;
    private final User user;
    private final CustomerController customerController;
    private String password;
    /**
     * The constructor always overwrites this initializer value before init reads it.
     */
    private String loginType = NativeBridge.lookupString(16495);
    private Registration registration;

    public RegistrationPresenter(RegistrationView view, VerifyDeviceActivity activity, User user, String loginType) {
        this.view = view;
        this.user = user;

        customerController = new CustomerController(activity);
        this.activity = activity;
        this.loginType = loginType;

        init();
    }

    private void handleError(SelravioException error) {
        // A 401 is only logged. Any other error, including a null one, shows the delayed error
        // dialog, and both paths then put the view into its retry state.
        if (error != null && error.getErrorCode() != null && error.getErrorCode() == 401) {
            DebugLog.error(NativeBridge.lookupString(16496), error.toString());
        } else {
            RetrofitErrorHandler.showDelayedDialog();
        }
        view.onRetry();
    }


    private void verifyTelephone(AccountCallback vc) {
        user.setTelephone(InputValidator.prefixIfSame(user.getTelephone(), NativeBridge.lookupString(16497), LoginViewModel.LOGIN_ALLOWED.PHONE.name()));
        userModel.loginWithToken(user, vc);
    }

    private void verifyEmail(AccountCallback vc) {
        userModel.onUserUpdate(user, vc);
    }

    private void init() {
        // onSuccess is signalled to the view before the stored registration is read, and loading
        // still continues afterwards.
        if (NativeBridge.lookupString(16498).equals(loginType)) {
            view.onSuccess();
        }
        userModel = new LoginInteractor();
        registration = RealmManager.getDatabase().where(Registration.class).findFirst();
        if (registration != null) {
            // Works on a copy of the record, so changes must be written back with RealmManager.saveInBackground
            // as saveToken does.
            registration = RealmManager.getDatabase().copyFromRealm(registration);
            // mobile and password stay null when no Registration record is stored.
            mobile = new String(registration.getAdr_mobile());
            password = new String(registration.getPassword());
        }
    }

    private void deleteRegistration() {
        RealmManager.getDatabase().executeTransaction(new LocalDatabase.Transaction() {
            @Override
            public void execute(LocalDatabase realm) {
                // Removes every stored Registration object, not only the one copied in init.
                realm.delete(Registration.class);
            }
        });
    }


    public void cancel() {
        Analytics.track(MyApplication.getAppContext(), NativeBridge.lookupString(16499));
        deleteRegistration();
        view.onRetry();
    }


    public void submit(RegistrationNavigator navigator) {

        // The branch depends only on a looked-up constant compared with the PHONE login name, not
        // on what the user entered.
        if (NativeBridge.lookupString(16500).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            RegistrationListener listener = new ErrorForwardingListener(view);
            customerController.sendRegistrationSms(listener, mobile);
        } else {
            // A new User is built from the stored mobile and password. The user field is left
            // untouched, and a fresh LoginInteractor replaces the one created in init.
            User user = new User(mobile);
            user.setPassword(password);
            userModel = new LoginInteractor();
            AccountCallback callback = new VerificationCallback(view, this);
            userModel.handleUserLogin(user, callback);
        }
    }


    public void sendVerificationCode(RegistrationListener listener, String telephone, String sms) {
        customerController.registerTelephone(listener, telephone, sms);
    }

    public void saveToken(String token) {
        // The status update runs even when no registration was stored. The token is kept only when
        // init found a record.
        customerController.setRegistrationStatus(Registration.STATUS_OF_REGISTRATION.TELEPHONE_REGISTERED);
        if (registration != null) {
            registration.setVerification_token(token);
            RealmManager.saveInBackground(registration);
        }
    }

    void proceed() {
        AccountCallback vc = new AccountCallback() {
            @Override
            public void onSuccess() {
                view.onUserReady(user);
            }

            @Override
            public void onError(SelravioException error) {
                handleError(error);
            }
        };

        // A null user always takes the email path.
        if (user != null && NativeBridge.lookupString(16501).equalsIgnoreCase(LoginViewModel.LOGIN_ALLOWED.PHONE.name())) {
            verifyTelephone(vc);
        } else {
            verifyEmail(vc);
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getLoginType() {
        return loginType;
    }

    public User getUser() {
        return user;
    }
}
