/*
 * Keeps U2F signing keys in the Android keystore, one entry per key handle and app id.
 * generateKeyPair makes a random 64-byte key handle, derives an alias from the hash of handle and
 * app id, creates an EC key under that alias and reads back its certificate. getPrivateKey
 * recomputes the same alias from a sign request, so a handle only finds its key when paired with
 * the app id it was registered for.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.presseverykey.u2f.U2F;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import app.strings.NativeBridge;

import util.crypto.Hash;

/**
 * Implementation of {@link U2fKeyManager} that uses the {@link KeyStore} for storage.
 */
public class KeyStoreHandler extends U2fKeyManager {

  /**
   * The same inputs always give the same alias, which is what links a sign request back to the
   * entry created at registration.
   */
  static String computeAlias(byte[] keyHandle, byte[] appId) {
    return ByteCodec.encode(Hash.digest(keyHandle, appId));
  }

  @TargetApi(Build.VERSION_CODES.M)
  static KeyPair generateKeyPair(String alias) {
    try {
      KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
      Date start = new Date();
      Date end = new Date();
      // 86400000 ms is 24 hours, so the key's certificate is valid for one day from now.
      end.setTime(System.currentTimeMillis() + 86400000L);
      // The 16 random bytes are read as a signed number; abs keeps the serial non-negative.
      BigInteger serial = new BigInteger(SecureRandomBytes.generate(16)).abs();
      gen.initialize(new KeyGenParameterSpec.Builder(
              alias,
              KeyProperties.PURPOSE_SIGN)
              .setDigests(KeyProperties.DIGEST_SHA256)
              .setCertificateNotBefore(start)
              .setCertificateNotAfter(end)
              .setCertificateSerialNumber(serial)
              .setCertificateSubject(new X500Principal("CN=Example Authenticator"))
              .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
              .build());
      System.out.println("Generated alias: " + alias);

      return gen.generateKeyPair();
    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
      throw new U2F.U2FException(e.getMessage());
    }
  }

  /**
   * Returns null when any of the listed keystore or certificate errors occur.
   */
  private byte[] loadCertificate(String alias) {
    Certificate cert;
    try {
      KeyStore ks = KeyStore.getInstance(NativeBridge.lookupString(12328));
      // A keystore must be loaded before use; null loads it with no input stream or password.
      ks.load(null);
      cert = ks.getCertificate(alias);
      return cert.getEncoded();
    } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public PrivateKey getPrivateKey(U2F.SignRequest sign) {
    String alias = computeAlias(sign.getKeyHandle(), sign.getAppId());
    System.out.println(NativeBridge.lookupString(12329) + alias);
    try {
      KeyStore ks = KeyStore.getInstance(NativeBridge.lookupString(12330));
      ks.load(null);
      // Returns null rather than throwing when no private key is stored under the alias, so
      // callers can treat it as no key.
      if (!ks.containsAlias(alias) || !ks.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class))
        return null;
      KeyStore.Entry entry = ks.getEntry(alias, null);
      if (!(entry instanceof KeyStore.PrivateKeyEntry))
        throw new U2F.U2FException(NativeBridge.lookupString(12331) + entry.toString());
      return ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
    } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | UnrecoverableEntryException e) {
      // Checked keystore failures are rethrown as U2F.U2FException with only the message kept.
      throw new U2F.U2FException(e.getMessage());
    }
  }

  @Override
  public KeyPairData generateKeyPair(U2F.RegisterRequest req) {
    KeyPairData result = new KeyPairData();
    result.keyHandle = SecureRandomBytes.generate(64);
    String alias = computeAlias(result.keyHandle, req.getAppId());
    result.keyPair = generateKeyPair(alias);
    // Must follow key generation, since the certificate is read from the entry that generation
    // creates.
    result.attestationCert = loadCertificate(alias);

    result.privateKey = result.keyPair.getPrivate();
    return result;
  }

  @Override
  public void clearKeys() {
    deleteKeyStoreEntry();
    BaseStore.resetAll();
  }
}
