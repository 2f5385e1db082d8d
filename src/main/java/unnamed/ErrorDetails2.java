/*
 * Holds an error's title, message, type and JSON extras, and toString formats all four with
 * Locale.US.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class ErrorDetails2
{
  public String title;

  public String message;

  public String type;

  public JSONObject extras;

  @Override public String toString()
  {
    return String.format(Locale.US, NativeBridge.getString(6851), title, message, type, extras);
  }
}
