package unnamed;

import com.google.gson.JsonObject;

import app.strings.tHDlkreg;

public class TokenPayload {

  private String name;
  private String value;
  private String kind;

  public String toJson() {
    JsonObject object = new JsonObject();
    object.addProperty(tHDlkreg.g_rlJZS4(12501), name);
    object.addProperty(tHDlkreg.g_rlJZS4(12502), value);
    object.addProperty(tHDlkreg.g_rlJZS4(12503), kind);
    return object.toString();
  }

  public String toEncodedToken() {
    return UrlSafeBase64.toUrlSafeBase64(toJson().getBytes());
  }
}
