package app.strings;

/**
 * A CrashLogger subclass; carries only the report text as message.
 */
public class RenderException extends AppRuntimeException {
  public RenderException(String report) {
    super(report);
  }
}
