/*
 * Encodes bytes as standard Base64, then swaps characters through two replacements and trims
 * trailing padding.
 */
package unnamed;

import java.util.regex.Pattern;

import org.spongycastle.util.encoders.Base64;

import app.strings.NativeBridge;

public class UrlSafeBase64 {

  public static String toUrlSafeBase64(byte[] src) {
    String encoded = new String(Base64.encode(src));
    // The first pattern is used as a regular expression, while the second is quoted and matched
    // literally.
    String urlSafe = encoded.replaceAll(NativeBridge.lookupString(12486), NativeBridge.lookupString(12487))
        .replaceAll(Pattern.quote(NativeBridge.lookupString(12488)), NativeBridge.lookupString(12489));
    if (urlSafe.endsWith(NativeBridge.lookupString(12490))) {
      final int lastAssign = urlSafe.lastIndexOf('=');
      urlSafe = urlSafe.substring(0, lastAssign);

    }
    return urlSafe;
  }

}
