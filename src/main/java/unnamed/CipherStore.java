/*
 * Keeps one secret string in its own preferences and moves it through stages tracked by boolean
 * flags. load reads the stored value: a marker value makes initPlain create and save a fresh
 * random secret, an unflagged value is encrypted under a new symmetric key by encryptAndStore, and
 * a flagged one is read back through decryptStored. The static helpers do the symmetric
 * encryption, key generation and Base64 conversion. Failures go through handleError, which logs
 * and records an error marker in the same preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.strings.NativeBridge;

public class CipherStore extends BaseStore {
  private static final String TAG = CipherStore.class.getSimpleName();

  CipherStore(){}

  /**
   * Writes with apply, so the marker is saved in the background; the returned fixed string stands
   * in for the value the caller expected.
   */
  private String handleError(Exception e) {
    Log.e(TAG, e.toString());
    SharedPreferences.Editor edit = getPrefs().edit();
    edit.putString(NativeBridge.lookupString(12451), NativeBridge.lookupString(12452));
    edit.apply();
    return NativeBridge.lookupString(12453);
  }

  /**
   * Decrypt a byte array with a given SecretKey.
   */
  public static String decryptToString(byte[] cipherText, SecretKey secret) throws
      NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
      BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
    // Must use the same transformation and charset as encryptString for the round trip to give
    // back the original text.
    Cipher cipher = Cipher.getInstance(NativeBridge.lookupString(12454));
    cipher.init(Cipher.DECRYPT_MODE, secret);
    return new String(cipher.doFinal(cipherText), NativeBridge.lookupString(12455));
  }

  /**
   * Encrypt a String with the SecretKey.
   */
  public static byte[] encryptString(String plainText, SecretKey secret) throws
      NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
      IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
    Cipher cipher = Cipher.getInstance(NativeBridge.lookupString(12456));
    cipher.init(Cipher.ENCRYPT_MODE, secret);
    return cipher.doFinal(plainText.getBytes(NativeBridge.lookupString(12457)));
  }

  /**
   * Convert a Base64 encoded key to a SecretKey.
   */
  public static SecretKey decodeKey(String secretKey) {
    // Base64.DEFAULT matches encodeKey, so a key saved with encodeKey decodes back to the same
    // bytes.
    byte [] encodedKey = Base64.decode(secretKey, Base64.DEFAULT);
    return new SecretKeySpec(encodedKey, 0, encodedKey.length, NativeBridge.lookupString(12458));
  }

  /**
   * Generate a new SecretKey and encrypt the given data with it.
   */
  private static byte[] encryptWithNewKey(final byte[] data) throws Exception {
    // The key lives only in this call and only the ciphertext leaves it, which generateSecret uses
    // as random material.
    final KeyGenerator kgen = KeyGenerator.getInstance(NativeBridge.lookupString(12459));
    kgen.init(256);

    final SecretKey skey = kgen.generateKey();
    final Cipher cipher = Cipher.getInstance(NativeBridge.lookupString(12460));
    cipher.init(Cipher.ENCRYPT_MODE, skey);
    return cipher.doFinal(data);
  }

  public static SecretKey generateKey() throws NoSuchAlgorithmException {
    final KeyGenerator kgen = KeyGenerator.getInstance(NativeBridge.lookupString(12461));
    kgen.init(256);
    return kgen.generateKey();
  }

  /**
   * Generate a random UUID String
   */
  public static String randomUuid() {
    return UUID.randomUUID().toString();
  }

  @Override
  String getPrefsName() {
    return NativeBridge.lookupString(12462);
  }

  /**
   * Uses commit rather than apply so the new secret and both flags are written before the value is
   * returned.
   */
  String initPlain(SharedPreferences prefs) {
    String newKey = generateSecret();
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString(NativeBridge.lookupString(12463), newKey);
    edit.putBoolean(NativeBridge.lookupString(12464), true);
    edit.putBoolean(NativeBridge.lookupString(12465), false);
    edit.commit();
    return newKey;
  }

  /**
   * A new key is made on each call and saved Base64-encoded next to the ciphertext in the same
   * preferences. On any failure it returns handleError's string without committing this editor, so
   * these entries keep their earlier values.
   */
  String encryptAndStore(String secret, SharedPreferences prefs) {
    SharedPreferences.Editor edit = prefs.edit();
    // generate a new key
    SecretKey skey;
    try {
      skey = generateKey();
    } catch (NoSuchAlgorithmException e) {
      return handleError(e);
    }
    // then encrypt the given secret with it
    byte[] encryptedData;
    try {
      encryptedData = encryptString(secret, skey);
    } catch (Exception e) {
      return handleError(e);
    }
    // now store the encrypted data and the key
    final String encodedKey = encodeKey(skey);
    String encryptedDataBase64 = encodeBase64(encryptedData);

    edit.putString(NativeBridge.lookupString(12466), encodedKey);
    edit.putString(NativeBridge.lookupString(12467), encryptedDataBase64);
    edit.putBoolean(NativeBridge.lookupString(12468), true);
    edit.commit();
    return encryptedDataBase64;
  }


  public String encodeKey(SecretKey skey) {
    return Base64.encodeToString(skey.getEncoded(), Base64.DEFAULT);
  }

  String encodeBase64(byte[] encryptedData) {
    return Base64.encodeToString(encryptedData, Base64.DEFAULT);
  }

  public byte[] decodeBase64(String encodedBase64) {
    return Base64.decode(encodedBase64, Base64.DEFAULT);
  }


  /**
   * The order of checks matters: the marker test runs first, then the not-yet-encrypted flag, then
   * the decrypt flag. On the encrypt branch the plain secret read from prefs is returned, not the
   * new Base64 ciphertext; if no branch matches, the stored value is returned as is.
   */
  public String load() {
    SharedPreferences prefs = getPrefs();
    String secret = prefs.getString(NativeBridge.lookupString(12469), NativeBridge.lookupString(12470));
    if (NativeBridge.lookupString(12471).equals(secret)) {
      return initPlain(prefs);
    } else if (!prefs.getBoolean(NativeBridge.lookupString(12472), false)) {
      encryptAndStore(secret, prefs);
      SharedPreferences.Editor edit = prefs.edit();
      edit.putBoolean(NativeBridge.lookupString(12473), true);
      edit.commit();
    } else if (prefs.getBoolean(NativeBridge.lookupString(12474), false)) {
      return decryptStored(prefs);
    }
    return secret;
  }

  /**
   * Returns null when decryption throws, after handleError has logged it and set its marker.
   */
  String decryptStored(SharedPreferences prefs) {
    String encodedData = prefs.getString(NativeBridge.lookupString(12475), NativeBridge.lookupString(12476));
    String encodedKey = prefs.getString(NativeBridge.lookupString(12477), NativeBridge.lookupString(12478));

    final SecretKey skey = decodeKey(encodedKey);
    final byte[] encryptedData = decodeBase64(encodedData);
    String result = null;
    try {
      result = decryptToString(encryptedData, skey);
    } catch (Exception e) {
      handleError(e);
    }
    return result;
  }

  /**
   * The random UUID is encrypted under a throwaway key and Base64-encoded without line breaks; if
   * that fails, the preset fallback string is returned instead.
   */
  String generateSecret() {
    // first time, generate randomness
    String rawText = randomUuid();
    // encrypt the randomness
    byte[] encryptedData;
    String result = NativeBridge.lookupString(12479);
    try {
      encryptedData = encryptWithNewKey(rawText.getBytes());
      result = new String(Base64.encode(encryptedData, Base64.NO_WRAP), NativeBridge.lookupString(12480));
    } catch (Exception e) {
      handleError(e);
    }
    return result;
  }
}
