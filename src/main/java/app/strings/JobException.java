package app.strings;

/**
 * A CrashLogger subclass; no fields, the report is the message.
 */
public class JobException extends AppRuntimeException {
  public JobException(String report) {
    super(report);
  }
}
