package unnamed;

import android.content.SharedPreferences;

import com.presseverykey.u2f.U2F;

import app.strings.NativeBridge;

import util.crypto.Hash;

public class CounterStore extends BaseStore {

  CounterStore() {
  }

  /**
   * Counters are keyed by the digest of key handle and app id, so each registration per app has
   * its own counter.
   */
  static String counterKey(U2F.SignRequest req) {
    return NativeBridge.lookupString(12491) + ByteCodec.encode(Hash.digest(req.getKeyHandle(), req.getAppId()));
  }

  /**
   * Increments the counter associated with the request and returns the
   * previous value. A missing counter counts as zero.
   * If the counter is at {@link Long#MAX_VALUE} it will be reset to zero.
   *
   * @return the counter's previous value
   */
  public long incrementCounter(U2F.SignRequest req) {
    String counterKey = counterKey(req);

    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor edit = prefs.edit();
    long value = prefs.getLong(counterKey, 0);
    long increased;
    // At Long.MAX_VALUE the next stored value wraps to 0 instead of overflowing to a negative
    // number.
    if (value == Long.MAX_VALUE) {
      increased = 0;
    } else {
      increased = 1 + value;
    }
    edit.putLong(counterKey, increased);
    edit.commit();
    // Returns the value before the increment: the first call for a new key returns 0.
    return value;
  }

  @Override
  String getPrefsName() {
    return NativeBridge.lookupString(12492);
  }

  public void setAesKey(byte[] encodedKey) {
    putBytes(NativeBridge.lookupString(12493), encodedKey);
  }

  public void setMacKey(byte[] encodedKey) {
    putBytes(NativeBridge.lookupString(12494), encodedKey);
  }

  public byte[] getAesKey() {
    return getBytes(NativeBridge.lookupString(12495));
  }

  public byte[] getOrCreateIv() {
    // A new random 16 bytes is generated on every call but stored only the first time.
    return getOrPut(NativeBridge.lookupString(12496), SecureRandomBytes.generate(16));
  }

  public byte[] getMacKey() {
    return getBytes(NativeBridge.lookupString(12497));
  }
}
