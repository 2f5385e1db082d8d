/*
 * Runs fingerprint authentication through the support-library FingerprintManagerCompat. The
 * setters only store the flags, handler, cipher and callback in fields, and authenticate hands all
 * of them, plus the current cancellation signal, to the manager in one call. Each setter and
 * createCancellationSignal must therefore run before authenticate for its value to take effect.
 * cancelListening cancels that signal and clears it, so each new authentication needs a fresh
 * createCancellationSignal.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import javax.crypto.Cipher;

public class CompatFingerprintBackend implements FingerprintBackend {
    private final FingerprintManagerCompat fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    private int flags;
    private Handler handler;
    private FingerprintManagerCompat.AuthenticationCallback
            authCallback;

    public CompatFingerprintBackend(Context context) {
        this.fingerprintManager = FingerprintManagerCompat.from(context);
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setCryptoObject(Cipher cipher) {
        this.cryptoObject =
                new FingerprintManagerCompat.CryptoObject(cipher);
    }

    @Override
    public void setCallback(BiometricCallback callback) {
        // Wraps the callback in a new CompatAuthCallback on every call, replacing any earlier
        // wrapper.
        authCallback = new CompatAuthCallback(callback);
    }

    @Override
    public boolean isHardwareDetected() {
        return fingerprintManager.isHardwareDetected();
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    public void authenticate() {
        // Argument order follows the compat API: the flags come before the cancellation signal.
        fingerprintManager.authenticate(cryptoObject, flags, cancellationSignal, authCallback, handler);
    }

    @Override
    public void createCancellationSignal() {
        cancellationSignal = new CancellationSignal();
    }

    @Override
    public void cancelListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

}
