/*
 * Maps an integer id to a string by calling NativeStrings.lookup. lookupString is the single path;
 * getString, lookup, decode, get, strings and text pass the id on unchanged, so a change to
 * lookupString reaches every caller.
 */
package app.strings;

/**
 * The one entry to the app's hidden strings. Every form that the code calls hands the id to
 * {@link #lookupString(int)}, which asks the native string library.
 */
public final class NativeBridge {
  static {
    // Runs once, when the class is first used, so the native loader is ready before any lookup.
    NativeLoader.ensureLoaded();
  }

  private NativeBridge() {
  }

  public static String lookupString(int id) {
    return NativeStrings.lookup(id);
  }

  public static String getString(int id) {
    return lookupString(id);
  }

  public static String lookup(int id) {
    return lookupString(id);
  }

  public static String decode(int id) {
    return lookupString(id);
  }

  public static String get(int id) {
    return lookupString(id);
  }

  public static String strings(int id) {
    return lookupString(id);
  }

  public static String text(int id) {
    return lookupString(id);
  }
}
