package app.strings;

/**
 * A CrashLogger subclass; adds no state beyond the report message.
 */
public class PixelException extends AppRuntimeException {
  public PixelException(String report) {
    super(report);
  }
}
