/*
 * Holds the single key manager used for U2F keys. It picks a keystore-backed implementation on
 * Android M and later and a software one below that. Subclasses generate key pairs, look up
 * signing keys and clear keys. This base adds deletion of one keystore entry and a helper that
 * generates 256-bit secret keys.
 */
package unnamed;

import android.os.Build;

import com.presseverykey.u2f.U2F;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import app.strings.NativeBridge;

public abstract class U2fKeyManager {
    private static U2fKeyManager instance;

    /**
     * Return type of generateKeyPair; its fields are public and set directly.
     */
    public static class KeyPairData {
        public byte[] attestationCert;
        public byte[] keyHandle;
        public KeyPair keyPair;
        public PrivateKey privateKey;
    }

    public abstract KeyPairData generateKeyPair(U2F.RegisterRequest registerRequest);

    public abstract PrivateKey getPrivateKey(U2F.SignRequest signRequest);

    public abstract void clearKeys();

    protected void deleteKeyStoreEntry() {
        try {
            KeyStore keyStore = KeyStore.getInstance(NativeBridge.lookupString(12287));
            keyStore.load(null);
            // The entry is deleted only when a certificate exists under the looked-up alias. Load
            // and deletion errors are printed and swallowed.
            if (keyStore.getCertificate(NativeBridge.lookupString(12288)) != null) {
                keyStore.deleteEntry(NativeBridge.lookupString(12289));
            }
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            e.printStackTrace();
        }
    }

    public static U2fKeyManager getInstance() {
        if (instance == null) {
            // Created on the first call and reused afterwards, with no locking around the null
            // check.
            instance = createPlatformInstance();
        }

        return instance;
    }

    static U2fKeyManager createPlatformInstance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new KeyStoreHandler();
        } else {
            return new SoftwareKeyHandler();
        }
    }

    public static SecretKey generateSecretKey() {
        try {
            String algorithm = NativeBridge.lookupString(12286);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
            // 256 is the key size in bits. A missing algorithm is rethrown as U2FException with
            // the same message.
            keyGenerator.init(256);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new U2F.U2FException(e.getMessage());
        }
    }
}
