/*
 * Common contract for the support-library and platform fingerprint backends: configure them with
 * the setters, create a cancellation signal, then authenticate or cancel.
 */
package unnamed;

import android.os.Handler;

import javax.crypto.Cipher;

public interface FingerprintBackend {
    void setFlags(int flags);

    void setHandler(Handler handler);

    void setCryptoObject(Cipher cipher);

    void setCallback(BiometricCallback callback);

    boolean isHardwareDetected();

    boolean hasEnrolledFingerprints();

    void authenticate();

    void createCancellationSignal();

    void cancelListening();

}
