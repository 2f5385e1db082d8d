/*
 * Adapts support-library fingerprint authentication events to a BiometricCallback, forwarding each
 * event together with its ids and text; with a null callback every event is ignored.
 */
package unnamed;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class CompatAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

    private final BiometricCallback callback;

    public CompatAuthCallback(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that was read but not matched is reported to the callback as onCancelled.
        if (callback != null) {
            callback.onCancelled();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (callback != null) {
            callback.onErrorOccurred(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManagerCompat.AuthenticationResult result) {
        if (callback != null) {
            // The AuthenticationResult, including any crypto object it carries, is dropped; only
            // the fact of success is passed on.
            callback.onSucceeded();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (callback != null) {
            callback.onHelpRequested(helpMsgId, helpString);
        }
    }
}
