/*
 * Runs fingerprint authentication through the platform FingerprintManager, which the factory picks
 * when only it finds hardware. It uses the same stored configuration and cancellation-signal
 * lifecycle as the compat backend: set the values, call createCancellationSignal, then
 * authenticate; cancelListening cancels the signal and clears it.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import javax.crypto.Cipher;

public class PlatformFingerprintBackend implements FingerprintBackend {
    private final FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerprintManager.CryptoObject cryptoObject;
    private int flags;
    private Handler handler;
    private FingerprintManager.AuthenticationCallback authCallback;

    public PlatformFingerprintBackend(Context context) {
        // getSystemService with a Class argument exists only from API 23, so this backend can run
        // only on API 23 or later.
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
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
        this.cryptoObject = new FingerprintManager.CryptoObject(cipher);
    }

    @Override
    public void setCallback(BiometricCallback callback) {
        // Each call replaces the previous callback wrapper.
        authCallback = new PlatformAuthCallback(callback);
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
        // The platform API takes the cancellation signal before the flags, the reverse of the
        // compat call.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal,
                flags, authCallback, handler);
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
