package unnamed;

import com.presseverykey.u2f.U2F;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.NativeBridge;

import util.crypto.Hash;
import util.crypto.KeyPair;

/**
 * Implementation of {@link U2fKeyManager} that uses an ordinary {@code PrivateKey} and is thus probably not that secure.
 */
public class SoftwareKeyHandler extends U2fKeyManager {

  private static final int IV_LENGTH = 16;

  /**
   * The handle is IV, then ciphertext of appId hash plus private key, then HMAC over IV and
   * ciphertext.
   */
  private byte[] wrapKeyHandle(byte[] appId, KeyPair.PrivatePart privatePart) {
    try {
      // join the appId's hash and the private key into a single byte array to be encrypted
      byte[] appPair = ByteCodec.concat(new byte[][]{Hash.digest(new byte[][]{appId}), privatePart.getBytes()});
      // A fresh IV for each handle; it is stored in front of the ciphertext so decryptKeyHandle
      // can split it off.
      byte[] iv = SecureRandomBytes.generate(IV_LENGTH);
      Cipher cipher = Cipher.getInstance(NativeBridge.lookupString(12302));
      cipher.init(Cipher.ENCRYPT_MODE, getOrCreateAesKey(), new IvParameterSpec(iv));
      byte[] ciphertext = ByteCodec.concat(new byte[][]{iv, cipher.doFinal(appPair)});

      // Sign the cipher text with our MAC key. Ensures we recognize stored data from which we create keys
      byte[] mac = Hmac.compute(getOrCreateMacKey(), new byte[][]{ciphertext});
      return ByteCodec.concat(new byte[][]{ciphertext, mac});

    } catch (GeneralSecurityException e) {
      e.printStackTrace();
      throw new U2F.U2FException(e.getMessage());
    }
  }

  /**
   * @return the counters and a store for protected things like keys
   */
  private static CounterStore counterStore() {
    return BaseStore.getStores().counterStore;
  }

  /**
   * Tries the layout with a leading IV first; it is accepted only if decryption succeeds and the
   * plaintext starts with the app hash, otherwise the stored shared IV is used over the whole
   * input.
   */
  private byte[] decryptKeyHandle(byte[] innerKey, byte[] appHash) throws GeneralSecurityException {
    if (innerKey.length > IV_LENGTH) {
      byte[][] parts = ByteCodec.split(innerKey, IV_LENGTH);
      try {
        byte[] plain = decrypt(parts[1], parts[0]);
        if (plain.length > appHash.length
            && Arrays.equals(Arrays.copyOf(plain, appHash.length), appHash)) {
          return plain;
        }
      } catch (GeneralSecurityException e) {
        // key handle written with the IV kept in the counter store
      }
    }
    // Getting the shared IV creates and stores one if none exists yet.
    return decrypt(innerKey, counterStore().getOrCreateIv());
  }

  private byte[] decrypt(byte[] ciphertext, byte[] iv) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(NativeBridge.lookupString(12304));
    cipher.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), new IvParameterSpec(iv));
    return cipher.doFinal(ciphertext);
  }

  @Override
  public PrivateKey getPrivateKey(U2F.SignRequest sign) {
    byte[] prefix;
    byte[] trueAppHash = Hash.digest(new byte[][]{sign.getAppId()});
    try {
      // check if we have a mac to recognize the inner bytes
      int expectedLength = Hash.Algorithm.SHA256.digestSizeBytes();
      // The last SHA-256-sized chunk of the handle is the MAC; for a 32-byte MAC, a handle of n
      // bytes splits at n - 32.
      byte[][] chunks = ByteCodec.split(sign.getKeyHandle(), sign.getKeyHandle().length - expectedLength);

      byte[] innerKey = chunks[0];
      byte[] mac = chunks[1];
      byte[] expectedMac = Hmac.compute(getOrCreateMacKey(), new byte[][]{innerKey});
      // A MAC mismatch rejects handles not made with this device's MAC key before any decryption
      // is tried.
      if (!MessageDigest.isEqual(mac, expectedMac)) {
        throw new U2F.U2FException(NativeBridge.lookupString(12303));
      }

      prefix = decryptKeyHandle(innerKey, trueAppHash);
    } catch (GeneralSecurityException e) {
      throw new U2F.U2FException(e.getMessage());
    }

    // We prepended the hash of the appId before encrypting in wrapKeyHandle(). So these bytes should start from there:
    if (prefix.length <= trueAppHash.length) {
      throw new U2F.U2FException(NativeBridge.lookupString(12305));
    }
    for (int i = 0; i != trueAppHash.length; i++) {
      if (trueAppHash[i] != prefix[i]) {
        throw new U2F.U2FException(NativeBridge.lookupString(12306));
      }
    }

    // ... and should be followed by the private part of the matching keypair
    byte[] skey = new byte[prefix.length - sign.getAppId().length];
    System.arraycopy(prefix, sign.getAppId().length, skey, 0, skey.length);

    return KeyPair.PrivatePart.fromBytes(skey).toPrivateKey();
  }

  @Override
  public KeyPairData generateKeyPair(U2F.RegisterRequest register) {
    KeyPair keyPair = KeyPair.generate(KeyPair.Algorithm.P256);

    KeyPairData result = new KeyPairData();
    result.keyPair = keyPair.toJavaKeyPair();

    // The return values of these two calls are unused.
    NativeBridge.lookupString(12307);
    NativeBridge.lookupString(12308);
    byte[] skey = CertificateUtil.load(NativeBridge.lookupString(12309));
    result.attestationCert = CertificateUtil.load(NativeBridge.lookupString(12310));
    // The registration signs with the loaded attestation key, not with the new key pair; the new
    // private part only goes into the handle.
    result.privateKey = KeyPair.PrivatePart.fromBytes(skey).toPrivateKey();

    result.keyHandle = wrapKeyHandle(register.getAppId(), keyPair.getPrivatePart());
    return result;
  }

  @Override
  public void clearKeys() {
    BaseStore.resetAll();
  }

  /**
   * Created once and persisted, so handles made earlier still verify; clearing the stores makes
   * all earlier handles fail.
   */
  protected byte[] getOrCreateMacKey() {
    byte[] key = counterStore().getMacKey();
    if (key == null) {
      // generate a hash based MAC key
      key = Hmac.generateKey(Hash.Algorithm.SHA256);
      counterStore().setMacKey(key);
    }
    return key;
  }

  /**
   * Same lifetime as the MAC key: losing the stored AES key makes existing handles undecryptable.
   */
  protected Key getOrCreateAesKey() {
    byte[] encodedKey = counterStore().getAesKey();
    if (encodedKey == null) {
      encodedKey = generateSecretKey().getEncoded();
      counterStore().setAesKey(encodedKey);
    }
    return new SecretKeySpec(encodedKey, NativeBridge.lookupString(12311));
  }
}
