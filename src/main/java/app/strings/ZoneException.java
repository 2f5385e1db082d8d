package app.strings;

/**
 * A CrashLogger subclass; carries only the report text as message.
 */
public class ZoneException extends AppRuntimeException {
  public ZoneException(String report) {
    super(report);
  }
}
