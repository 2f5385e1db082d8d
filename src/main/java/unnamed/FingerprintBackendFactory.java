/*
 * Chooses which fingerprint backend to build from two hardware checks.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintBackendFactory {

    public FingerprintBackend createBackend(
            Context context,
            FingerprintManagerCompat fingerprintManagerCompat,
            FingerprintManager fingerprintManager) {
        // The compat backend is the default. It is kept whenever the compat manager sees hardware
        // or the platform manager is null. Example: compat reports false and platform reports
        // true, so the platform backend is returned.
        FingerprintBackend fingerprintAuthenticator = new CompatFingerprintBackend(context);

        // Use the platform manager when only it reports fingerprint hardware.
        if (!fingerprintManagerCompat.isHardwareDetected() && fingerprintManager != null && fingerprintManager
                .isHardwareDetected()) {
            fingerprintAuthenticator = new
                    PlatformFingerprintBackend(context);
        }
        return fingerprintAuthenticator;
    }
}
