package app.strings;

/**
 * A CrashLogger subclass; the report passes to the base unchanged.
 */
public class OutputException extends AppRuntimeException {
  public OutputException(String report) {
    super(report);
  }
}
