// Stand-in for fm.icelink.STUN of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Encoding;
import java.security.MessageDigest;

/** Keys for MESSAGE-INTEGRITY (RFC 5389, section 15.4). */
public class STUN
{
    public static byte[] createShortTermKey(String password)
    {
        return Encoding.getUTF8().getBytes(password == null ? "" : password);
    }

    public static byte[] createLongTermKey(String username, String realm, String password)
    {
        try
        {
            return MessageDigest.getInstance("MD5").digest(Encoding.getUTF8().getBytes(username + ":" + realm + ":" + password));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
