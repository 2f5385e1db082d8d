// Stand-in for fm.icelink.SDPCryptoAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.Base64;
import fm.LockedRandomizer;

/** a=crypto (RFC 4568): tag, suite, and an inline 16-byte master key with its 14-byte salt. */
public class SDPCryptoAttribute extends SDPAttribute
{
    private int _tag;
    private final String _cryptoSuite;
    private byte[] _key;
    private byte[] _salt;

    public SDPCryptoAttribute(int tag, String cryptoSuite)
    {
        this(tag, cryptoSuite, random(16), random(14));
    }

    SDPCryptoAttribute(int tag, String cryptoSuite, byte[] key, byte[] salt)
    {
        super("crypto");
        _tag = tag;
        _cryptoSuite = cryptoSuite;
        _key = key;
        _salt = salt;
    }

    private static byte[] random(int n) { byte[] b = new byte[n]; LockedRandomizer.nextBytes(b); return b; }

    static SDPCryptoAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 3 || !t[2].startsWith("inline:")) throw new Exception("Malformed crypto attribute: " + value);
        String inline = t[2].substring(7);
        int bar = inline.indexOf('|');
        byte[] keySalt = Base64.getDecoder().decode(bar < 0 ? inline : inline.substring(0, bar));
        if (keySalt == null || keySalt.length < 30) throw new Exception("Malformed crypto key: " + value);
        return new SDPCryptoAttribute(Integer.parseInt(t[0]), t[1], java.util.Arrays.copyOfRange(keySalt, 0, 16), java.util.Arrays.copyOfRange(keySalt, 16, 30));
    }

    /** Sets the master key and salt; returns this attribute. */
    public SDPCryptoAttribute setKeySalt(byte[] key, byte[] salt)
    {
        _key = key;
        _salt = salt;
        return this;
    }

    public int getTag() { return _tag; }
    public void setTag(int value) { _tag = value; }
    public String getCryptoSuite() { return _cryptoSuite; }
    public byte[] getKey() { return _key; }
    public byte[] getSalt() { return _salt; }

    @Override
    public String getAttributeValue()
    {
        byte[] keySalt = new byte[30];
        System.arraycopy(_key, 0, keySalt, 0, 16);
        System.arraycopy(_salt, 0, keySalt, 16, 14);
        return _tag + " " + _cryptoSuite + " inline:" + Base64.getEncoder().encodeToString(keySalt);
    }
}
