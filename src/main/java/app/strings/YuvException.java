package app.strings;

/**
 * A CrashLogger subclass; adds no state beyond the report message.
 */
public class YuvException extends AppRuntimeException {
  public YuvException(String report) {
    super(report);
  }
}
