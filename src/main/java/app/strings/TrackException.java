package app.strings;

/**
 * A CrashLogger subclass; adds no state beyond the report message.
 */
public class TrackException extends AppRuntimeException {
  public TrackException(String report) {
    super(report);
  }
}
