package unnamed;

import java.util.regex.Pattern;

import org.spongycastle.util.encoders.Base64;

import app.strings.tHDlkreg;

public class UrlSafeBase64 {

  public static String toUrlSafeBase64(byte[] src) {
    String encoded = new String(Base64.a(src));
    String urlSafe = encoded.replaceAll(tHDlkreg.g_rlJZS4(12486), tHDlkreg.g_rlJZS4(12487))
        .replaceAll(Pattern.quote(tHDlkreg.g_rlJZS4(12488)), tHDlkreg.g_rlJZS4(12489));
    if (urlSafe.endsWith(tHDlkreg.g_rlJZS4(12490))) {
      // Drops only the last '='; padding of two characters leaves one behind.
      final int lastAssign = urlSafe.lastIndexOf('=');
      urlSafe = urlSafe.substring(0, lastAssign);

    }
    return urlSafe;
  }

}
