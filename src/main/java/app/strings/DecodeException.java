package app.strings;

/**
 * A CrashLogger subclass; carries only the report text as message.
 */
public class DecodeException extends AppRuntimeException {
  public DecodeException(String report) {
    super(report);
  }
}
