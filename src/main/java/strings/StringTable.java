package strings;

import app.strings.NativeBridge;

/**
 * get, getString and lookup behave the same; each passes the id to NativeBridge.lookupString.
 */
public final class StringTable {
  private StringTable() {
  }

  public static String get(int id) {
    return NativeBridge.lookupString(id);
  }

  public static String getString(int id) {
    return NativeBridge.lookupString(id);
  }

  public static String lookup(int id) {
    return NativeBridge.lookupString(id);
  }
}
