/*
 * Adapts platform FingerprintManager authentication events to a BiometricCallback in the same way
 * as the support-library adapter; with a null callback every event is ignored.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

public class PlatformAuthCallback extends FingerprintManager.AuthenticationCallback {

    private final BiometricCallback callback;

    public PlatformAuthCallback(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (callback != null) {
            callback.onErrorOccurred(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that was read but not matched is reported as onCancelled, not as an error.
        if (callback != null) {
            callback.onCancelled();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (callback != null) {
            callback.onHelpRequested(helpMsgId, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (callback != null) {
            // The result object is discarded; only success is passed on.
            callback.onSucceeded();
        }
    }
}
