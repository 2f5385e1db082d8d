package app.strings;

/**
 * A CrashLogger subclass; the report passes to the base unchanged.
 */
public class ConfigException extends AppRuntimeException {
  public ConfigException(String report) {
    super(report);
  }
}
