// Stand-in for fm.icelink.Crypto of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Encoding;
import java.security.MessageDigest;
import java.security.SecureRandom;

class Crypto
{
    private static final SecureRandom _random = new SecureRandom();

    public static byte[] secureRandom(int length)
    {
        byte[] b = new byte[length];
        synchronized (_random) { _random.nextBytes(b); }
        return b;
    }

    public static byte[] getMd5Hash(String value)
    {
        try { return MessageDigest.getInstance("MD5").digest(Encoding.getUTF8().getBytes(value)); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
}
