package app.strings;

/**
 * A CrashLogger subclass; no fields, the report is the message.
 */
public class VideoException extends AppRuntimeException {
  public VideoException(String report) {
    super(report);
  }
}
