package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

/**
 * Track the verification progress after a registration call.
 * If success -> delegate to the 'ready' state of the view.
 */
public class VerificationCallback implements AccountCallback {
    private final WeakReference<RegistrationView> viewRef;
    private final WeakReference<RegistrationPresenter> presenterRef;

    public VerificationCallback(RegistrationView view, RegistrationPresenter presenter) {
        this.viewRef = new WeakReference<>(view);
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onSuccess() {
        DebugLog.debug(NativeBridge.lookupString(16473), NativeBridge.lookupString(16474));
        // the registration was successful, hand the user over to the view
        RegistrationView view = viewRef.get();
        RegistrationPresenter presenter = presenterRef.get();
        if (view == null || presenter == null) {
            return;
        }
        view.onUserReady(presenter.getUser());
    }

    @Override
    public void onError(SelravioException error) {
        DebugLog.debug(NativeBridge.lookupString(16475), error.getMessage());
        // Only progress is hidden on failure; the error itself is logged, not shown to the user.
        RegistrationView view = viewRef.get();
        if (view != null) {
            view.hideProgress();
        }
    }

}
