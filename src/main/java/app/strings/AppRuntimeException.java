package app.strings;

/** A fault that the native library reported on exit; CrashLogger picks the subclass by its type code. */
public class AppRuntimeException extends RuntimeException {
  /**
   * The native report text becomes the exception message exactly as given.
   */
  public AppRuntimeException(String report) {
    super(report);
  }
}
