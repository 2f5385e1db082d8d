/*
 * Plain holder for app id, client data, signature, key handle and extensions; toString formats all
 * five with a looked-up template under Locale.US.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class AuthInfo {

  public String appId;
  public String clientData;
  public String signature;
  public String keyHandle;
  public JSONObject extensions;

  @Override
  public String toString() {
    return String.format(Locale.US, NativeBridge.lookupString(6694)
        , appId, clientData, signature, keyHandle, extensions);
  }
}
