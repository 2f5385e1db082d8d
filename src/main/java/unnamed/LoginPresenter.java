/*
 * Runs login checks behind the PhotoPickerView method names. showOptions and openCamera each show
 * progress, load a value from the PasswordStore, and map it to success or failure on the
 * LoginScreen. openGallery waits two seconds and then picks success, pending or registration from
 * the store's password flags. showImage hands a URI to the store, and removeImage asks
 * SubscriberNumberStore for a token. The store is obtained once in the constructor and shared by
 * all methods.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.selravio.commons.exceptions.SelravioException;

import app.strings.NativeBridge;

public class LoginPresenter implements PhotoPickerView {

    private final LoginScreen view;
    private final PasswordStore storage;
    private final SubscriberNumberStore helper;


    public LoginPresenter(LoginScreen view) {
        this.view = view;
        // The cast assumes getInstance returns a PasswordStore for this key.
        this.storage = (PasswordStore) PasswordStore.getInstance(NativeBridge.getString(15991));
        this.helper = new SubscriberNumberStore();
    }


    @Override
    public void showOptions() {
        view.showProgress();
        storage.loadAccountLock(new ApiCallbacks.ResultCallback() {

            @Override
            public void onRetrievedObject(Object input) {
                handleResult((Boolean) input);
            }

            @Override
            public void onError(SelravioException exception) {
                // On error, progress is only hidden; the screen gets neither a success nor a
                // failure callback.
                view.hideProgress();
            }

            private void handleResult(Boolean value) {
                view.hideProgress();
                // This is a reference comparison, so only the Boolean.TRUE instance leads to
                // onLoginSuccess; false, null, or any other Boolean instance leads to
                // onLoginFailed.
                if(value == Boolean.TRUE) {
                    view.onLoginSuccess();
                }
                else {
                    view.onLoginFailed();
                }
            }
        });
    }



    @Override
    public void showImage(Uri photoUri) {
        storage.setPhotoUri(photoUri);
    }

    @Override
    public void openCamera() {
        view.showProgress();
        storage.loadProfile(new ApiCallbacks.ResultCallback() {

            @Override
            public void onRetrievedObject(Object input) {
                handleResult((Boolean) input);
            }

            @Override
            public void onError(SelravioException exception) {
                view.hideProgress();
            }

            private void handleResult(Boolean value) {
                view.hideProgress();
                // Same mapping as in showOptions: only the Boolean.TRUE instance counts as
                // success.
                if(value == Boolean.TRUE) {
                    view.onLoginSuccess();
                }
                else {
                    view.onLoginFailed();
                }
            }
        });
    }


    @Override
    public void openGallery() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The two checks run one after the other. Enabled with a password gives only
                // onLoginSuccess, enabled without one gives onLoginPending, and disabled gives
                // goToRegistration.
                if (storage.isPasswordEnabled() && storage.hasPassword()) {
                    view.onLoginSuccess();
                }

                if (storage.isPasswordEnabled()) {
                    if (!storage.hasPassword()) {
                        view.onLoginPending();
                    }
                } else {
                    view.goToRegistration();
                }
            }
        }, 2000L);
    }

    @Override
    public void removeImage() {
        helper.requestToken();
    }
}
