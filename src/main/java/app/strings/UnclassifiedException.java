package app.strings;

/**
 * A CrashLogger subclass; carries only the report text as message.
 */
public class UnclassifiedException extends AppRuntimeException {
  public UnclassifiedException(String report) {
    super(report);
  }
}
