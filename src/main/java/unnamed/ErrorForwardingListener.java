/*
 * Registration listener that passes only errors on to a registration view and ignores every
 * success callback. RegistrationPresenter.submit uses it for the registration SMS request.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;

import java.lang.ref.WeakReference;

/**
 * Use this listener for the registration api to forward all errors to the view.
 * It does nothing on success.
 * See @RegistrationPresenter
 */
public class ErrorForwardingListener implements RegistrationListener {
    /**
     * Held weakly so a pending request does not keep the view alive.
     */
    private final WeakReference<RegistrationView> viewRef;

    public ErrorForwardingListener(RegistrationView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onSuccessRegisterTelephon() {

    }

    @Override
    public void onSuccessSMSReceived(String telephone, String sms) {

    }

    @Override
    public void onSuccessTelephonRegistered(String hashTelephone) {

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
        // The view is looked up anew on each error. A null result means it has already been
        // collected, and the error is then dropped.
        RegistrationView view = viewRef.get();
        if (view != null) {
            view.onError(error);
        }
    }
}
