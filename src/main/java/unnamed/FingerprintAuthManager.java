/*
 * Works out whether fingerprint authentication can be used and starts it with a keystore-backed
 * cipher. getFingerprintStatus builds a backend on Android M and later, checks the permission, and
 * then checks the hardware, enrollment and a secure lock screen before generating a key and
 * initialising an encrypt cipher with it. authenticate reuses the cipher from that same check as
 * the crypto object and starts listening. keyStore, cipher and authenticator are static, so every
 * instance shares them and each status check overwrites them. cancelAuthentication works only
 * after a check has set authenticator. A static flag lets the session-expired dialog launch only
 * once.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.views.fingerprint.FingerprintDialog;
import com.talvenia.selravio.views.fingerprint.FingerprintDialogViewModel;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.strings.NativeBridge;

public class FingerprintAuthManager {

    /**
     * Replaced on each successful key creation and reloaded before use, because KeyStore needs
     * load before reading or generating entries.
     */
    private static KeyStore keyStore;
    /**
     * Initialised only when initCipher succeeds; authenticate passes it on as the crypto object.
     */
    private static Cipher cipher;
    /**
     * Set by getFingerprintStatus and again by startAuthentication, and read by the status checks
     * and by cancelAuthentication.
     */
    private static FingerprintBackend authenticator;

    /**
     * Set once by showSessionExpiredDialog; nothing in this class resets it.
     */
    public static boolean sessionExpiredShown = false;

    public static void cancelAuthentication() {
        authenticator.cancelListening();
    }

    /**
     * The cancellation signal is created before listening starts so cancelAuthentication has
     * something to cancel. Flags 0 and a null handler are passed on unchanged to the backend.
     */
    private void startAuthentication(Context context, FingerprintBackend authenticator,
                                     BiometricCallback callback) {
        FingerprintAuthManager.authenticator = authenticator;
        FingerprintAuthManager.authenticator.createCancellationSignal();
        FingerprintAuthManager.authenticator.setCallback(callback);
        FingerprintAuthManager.authenticator.setFlags(0);
        FingerprintAuthManager.authenticator.setHandler(null);
        startListeningIfPermitted(context);
    }

    /**
     * The first failing check decides the result: no hardware, no enrolled fingerprint, and no
     * secure keyguard each return early. Key and cipher work runs only after all three pass.
     */
    private FingerprintHelper.FingerprintStatus checkFingerprintStatus(Context context) {

        // Stays false when createKey or initCipher throws, and initCipher returns false for an
        // invalidated key, so both cases map to UNSUPPORTED.
        boolean success = false;
        FingerprintHelper.FingerprintStatus fingerprintStatus;
        // Check whether the device has a Fingerprint sensor.
        if (!authenticator.isHardwareDetected()) {
            fingerprintStatus = FingerprintHelper.FingerprintStatus.UNSUPPORTED;
        } else if (!authenticator.hasEnrolledFingerprints()) { // Check whether the user has registered at least one fingerprint.
            fingerprintStatus = FingerprintHelper.FingerprintStatus.NO_FINGERPRINT_ENROLLED;
        } else {
            // Checks whether the lock screen security is enabled or not.
            KeyguardManager keyguard_manager = ((KeyguardManager) context.getSystemService(NativeBridge.getString(12739)));
            if (!keyguard_manager.isKeyguardSecure()) {
                fingerprintStatus = FingerprintHelper.FingerprintStatus.SECURE_LOCK_SCREEN_NOT_SET;
            } else {
                try {
                    createKey();
                    success = initCipher();
                } catch (RuntimeException e) {
                    // key or cipher setup failed; reported as UNSUPPORTED below
                }
                fingerprintStatus = success ? FingerprintHelper.FingerprintStatus.SUPPORTED : FingerprintHelper.FingerprintStatus.UNSUPPORTED;
            }
        }
        return fingerprintStatus;
    }

    /**
     * A new key is generated under the alias on every call, for both encrypt and decrypt, and it
     * requires user authentication. Checked exceptions are wrapped in RuntimeException so the
     * status check can catch them.
     */
    private void createKey() throws RuntimeException {
        try {
            keyStore = KeyStore.getInstance(NativeBridge.getString(12740));
        }catch (Exception e){
            // A failed getInstance is only logged, which leaves keyStore at its earlier value. If
            // that value is null, the load below throws a NullPointerException, which the status
            // check also treats as UNSUPPORTED.
            DebugLog.error(FingerprintAuthManager.class.getName(), e.getMessage());
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(NativeBridge.getString(12741), NativeBridge.getString(12742));
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException(NativeBridge.getString(12746), e);
        }
        try {
            keyStore.load(null);
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder(NativeBridge.getString(12743),
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(NativeBridge.getString(12744))
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            NativeBridge.getString(12745))
                    .build());
            keyGenerator.generateKey();

        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Without the permission nothing starts, and the callback is never invoked.
     */
    private void startListeningIfPermitted(Context context) {
        if (ActivityCompat.checkSelfPermission(context, NativeBridge.getString(12747)) ==
                PackageManager.PERMISSION_GRANTED) {
            authenticator.authenticate();
        }
    }

    /**
     * Builds a fresh cipher and initialises it in encrypt mode with the stored key, using no key
     * password.
     */
    private boolean initCipher() throws RuntimeException {
        try {
            cipher = Cipher.getInstance(NativeBridge.getString(12748));
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException(NativeBridge.getString(12750), e);
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(NativeBridge.getString(12749), null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException |
                InvalidKeyException e) {
            throw new RuntimeException(NativeBridge.getString(12751), e);
        }
    }

    /**
     * Below Android M, or without the permission, the result is UNSUPPORTED and the checks never
     * run. On newer versions the backend is rebuilt on every call.
     */
    public FingerprintHelper.FingerprintStatus getFingerprintStatus(Context context) {
        FingerprintHelper.FingerprintStatus fingerprintStatus = FingerprintHelper.FingerprintStatus.UNSUPPORTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Devices below Android M stay UNSUPPORTED.
            FingerprintBackendFactory fingerprintAuthenticatorFactory = new FingerprintBackendFactory();
            authenticator = fingerprintAuthenticatorFactory.createBackend(context,
                    FingerprintManagerCompat.from(context),
                    context.getSystemService(FingerprintManager.class));
            if (ActivityCompat.checkSelfPermission(context, NativeBridge.getString(12752)) == PackageManager.PERMISSION_GRANTED) {
                fingerprintStatus = checkFingerprintStatus(context);
                return fingerprintStatus;
            }
        }
        return fingerprintStatus;
    }

    /**
     * For any status other than SUPPORTED the call returns silently and the callback is never
     * called.
     */
    public void authenticate(Activity context, BiometricCallback callback) {
        FingerprintHelper.FingerprintStatus fingerprintStatus = getFingerprintStatus(context);

        if (fingerprintStatus == FingerprintHelper.FingerprintStatus.SUPPORTED) {

            authenticator.setCryptoObject(cipher);
            startAuthentication(context, authenticator, callback);
        }
    }

    /**
     * NEW_TASK is always added so a non-Activity context can start the dialog, and CLEAR_TASK is
     * added on request to drop the existing task. The extra marks the dialog type as
     * SESSION_EXPIRED.
     */
    public synchronized void showSessionExpiredDialog(Context context, boolean addClearTaskFlag) {
        if (!sessionExpiredShown) {
            sessionExpiredShown = true;
            Intent intent = new Intent(context, FingerprintDialog.class);
            intent.putExtra(NativeBridge.getString(12753), FingerprintDialogViewModel.FingerprintDialogType.SESSION_EXPIRED);
            if (addClearTaskFlag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The checks short-circuit in order: fingerprint enabled, then SUPPORTED status from
     * FingerprintController, then the session rule applied to the minutes since last activity. Any
     * earlier failure returns false.
     */
    public boolean isFingerprintLoginAvailable() {
        FingerprintController fpManager = new FingerprintController();
        boolean fingerprintStatus = false;
        if (fpManager.isFingerprintEnabled()) {

            FingerprintHelper.FingerprintStatus status = fpManager.getFingerprintStatus(MyApplication.getAppContext());
            if (status == FingerprintHelper.FingerprintStatus.SUPPORTED) {
                SessionController sessionController = new SessionController();
                long lastUsage = sessionController.getMinutesSinceActive();
                fingerprintStatus = sessionController.isSessionAllowed(new FingerprintController(), lastUsage, 1);
            }
        }
        return fingerprintStatus;
    }
}
