/*
 * Puts three string fields into a JSON object under looked-up keys and turns that JSON into a
 * URL-safe Base64 token.
 */
package unnamed;

import com.google.gson.JsonObject;

import app.strings.NativeBridge;

public class TokenPayload {

  private String name;
  private String value;
  private String kind;

  public String toJson() {
    JsonObject object = new JsonObject();
    object.addProperty(NativeBridge.lookupString(12501), name);
    object.addProperty(NativeBridge.lookupString(12502), value);
    object.addProperty(NativeBridge.lookupString(12503), kind);
    return object.toString();
  }

  public String toEncodedToken() {
    // getBytes here uses the platform default charset.
    return UrlSafeBase64.toUrlSafeBase64(toJson().getBytes());
  }
}
