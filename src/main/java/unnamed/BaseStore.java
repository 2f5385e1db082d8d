/*
 * Keeps byte values as encoded strings in one private SharedPreferences file per store, named by
 * getPrefsName. init must supply a Context before any read or write. getStores builds the three
 * stores on first use and returns the same set after that, and resetAll wipes all three files.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Entry point for stores.
 */
public abstract class BaseStore {

  /**
   * Built once on first getStores call and shared by all callers.
   */
  static StoreSet stores;
  private static Context context;

  /**
   * Only the context is kept; the stores read it each time they open their preferences.
   */
  public static void init(Context context) {
    BaseStore.context = context;
  }

  /**
   * @return a set of all stores
   */
  public static StoreSet getStores() {
    if (stores == null) {
      stores = new StoreSet();
      stores.basicStore = new BasicStore();
      stores.cipherStore = new CipherStore();
      stores.counterStore = new CounterStore();
    }
    return stores;
  }

  public static void resetAll() {
    StoreSet stores = getStores();
    // Each store clears only its own file, so all three calls are needed to wipe everything.
    stores.counterStore.clearPrefs();
    stores.cipherStore.clearPrefs();
    stores.basicStore.clearPrefs();
  }

  abstract String getPrefsName();

  /**
   * Stores valueOrNull only when the key is absent, then reads it back so both paths return the
   * decoded stored form; with null it returns null for an absent key.
   */
  protected byte[] getOrPut(String key, byte[] valueOrNull) {
    String value = getPrefs().getString(key, null);
    if (value == null) {
      if (valueOrNull != null) {
        putBytes(key, valueOrNull);
        return getBytes(key);
      } else {
        return null;
      }
    }
    return ByteCodec.decode(value);
  }

  protected void putBytes(String key, byte[] value) {
    // A null value is rejected here rather than stored, so a null from getOrPut always means an
    // absent key.
    if (value == null) {
      throw new NullPointerException();
    }
    SharedPreferences prefs = getPrefs();
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString(key, ByteCodec.encode(value));
    edit.commit();
  }

  protected byte[] getBytes(String key) {
    // Passing null means this read never writes.
    return getOrPut(key, null);
  }

  void clearPrefs() {
    SharedPreferences.Editor edit = getPrefs().edit();
    edit.clear();
    edit.commit();
  }

  SharedPreferences getPrefs() {
    // Fails if init was never called, because context is then null.
    return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
  }

  /**
   * Holds all stores.
   */
  public static class StoreSet {
    public CounterStore counterStore;
    public CipherStore cipherStore;
    public BasicStore basicStore;
  }
}
