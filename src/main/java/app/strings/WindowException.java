package app.strings;

/**
 * A CrashLogger subclass; the report passes to the base unchanged.
 */
public class WindowException extends AppRuntimeException {
  public WindowException(String report) {
    super(report);
  }
}
