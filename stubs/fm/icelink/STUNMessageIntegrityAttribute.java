// Stand-in for fm.icelink.STUNMessageIntegrityAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * MESSAGE-INTEGRITY: HMAC-SHA1 with the key over the message up to this attribute. An outgoing
 * one holds the key and signs when the message is encoded; a parsed one holds the HMAC and the
 * bytes it covers, and isValid checks them against a key.
 */
public class STUNMessageIntegrityAttribute extends STUNAttribute
{
    private byte[] _key;
    private byte[] _hmac;
    private byte[] _signedBytes;

    public STUNMessageIntegrityAttribute(byte[] key) { _key = key; }

    public static STUNMessageIntegrityAttribute fromValueBytes(byte[] valueBytes)
    {
        STUNMessageIntegrityAttribute a = new STUNMessageIntegrityAttribute(null);
        a._hmac = valueBytes;
        return a;
    }

    void setSignedBytes(byte[] value) { _signedBytes = value; }

    static byte[] hmac(byte[] key, byte[] data)
    {
        try
        {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA1"));
            return mac.doFinal(data);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    byte[] sign(byte[] signed)
    {
        _hmac = hmac(_key, signed);
        return _hmac;
    }

    public boolean isValid(byte[] key)
    {
        return _hmac != null && _signedBytes != null && key != null && MessageDigest.isEqual(_hmac, hmac(key, _signedBytes));
    }

    @Override
    byte[] getValueBytes() { return _hmac == null ? new byte[20] : _hmac; }
}
