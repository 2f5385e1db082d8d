/*
 * Carries the SMS registration steps forward. A received SMS either lets the presenter proceed or
 * is sent back with the telephone as a verification code, and the resulting token is saved before
 * the next screen opens. Errors are only logged.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.views.SelravioActivity;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

public class SmsVerificationListener implements RegistrationListener {

    private final WeakReference<SelravioActivity> activityRef;
    private final RegistrationPresenter presenter;
    private final RegistrationNavigator navigator;
    private final String telephone;

    public SmsVerificationListener(SelravioActivity activity, RegistrationPresenter presenter, RegistrationNavigator navigator, String telephone) {
        this.activityRef = new WeakReference<>(activity);
        this.presenter = presenter;
        this.navigator = navigator;
        this.telephone = telephone;
    }

    @Override
    public void onSuccessRegisterTelephon() {

    }

    @Override
    public void onSuccessSMSReceived(String telephone, String sms) {
        if (NativeBridge.lookupString(16477).equals(presenter.getLoginType())) {
            presenter.proceed();
        } else {
            // Passing this listener means the registerTelephone result comes back to
            // onSuccessTelephonRegistered below.
            presenter.sendVerificationCode(this, telephone, sms);
        }

    }

    @Override
    public void onSuccessTelephonRegistered(String token) {
        presenter.saveToken(token);
        SelravioActivity activity = activityRef.get();
        // This check uses the telephone given to the constructor, not the one from the SMS
        // callback. Any other value opens the web view with the telephone passed as its token,
        // while the matching value restarts registration.
        if (!NativeBridge.lookupString(16478).equals(telephone)) {
            navigator.openWebView(activity, telephone);
        } else {
            navigator.openRegistration(activity);
        }
    }


    @Override
    public void onSuccessMailExists(boolean isMailExisting) {

    }

    @Override
    public void onSuccessTelephoneExists(boolean isTelephoneExists) {

    }

    @Override
    public void onSuccessUserCreated(Registration registration) {

    }

    @Override
    public void onSuccessUserUpdated() {

    }

    @Override
    public void onSuccessSchufaChecked(SchufaCheck schufaCheck) {

    }

    @Override
    public void onError(SelravioException error) {
        // Only logs the message; neither the presenter nor the activity hears about the error.
        DebugLog.error(NativeBridge.lookupString(16476),error.getMessage());
    }
}
