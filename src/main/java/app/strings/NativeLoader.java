package app.strings;

/** Loads the app's native string library once, before any string or crash report is asked for. */
public final class NativeLoader {
  private static boolean loaded;

  private NativeLoader() {
  }

  /**
   * Synchronized so concurrent first calls load once; a failed load leaves loaded false.
   */
  public static synchronized void ensureLoaded() {
    if (!loaded) {
      NativeStrings.load();
      loaded = true;
    }
  }
}
