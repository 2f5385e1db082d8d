package app.strings;

/**
 * A CrashLogger subclass; no fields, the report is the message.
 */
public class SurfaceException extends AppRuntimeException {
  public SurfaceException(String report) {
    super(report);
  }
}
