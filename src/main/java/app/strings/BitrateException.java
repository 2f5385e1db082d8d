package app.strings;

/**
 * A CrashLogger subclass; adds no state beyond the report message.
 */
public class BitrateException extends AppRuntimeException {
  public BitrateException(String report) {
    super(report);
  }
}
