package app.strings;

/**
 * Stand-in for the app's native string library, which is missing. It holds none of the hidden
 * texts: each id is answered with an opaque token built from the id alone.
 */
final class NativeStrings {
  private NativeStrings() {
  }

  static void load() {
  }

  static String lookup(int id) {
    return "\u00a7" + id;
  }
}
