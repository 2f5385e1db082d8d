package app.strings;

/**
 * A CrashLogger subclass; the report passes to the base unchanged.
 */
public class TextureException extends AppRuntimeException {
  public TextureException(String report) {
    super(report);
  }
}
