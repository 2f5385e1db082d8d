// Stand-in for fm.icelink.SDPCryptoSuite of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** SDES crypto suites (RFC 4568) and the encryption modes they stand for. */
public class SDPCryptoSuite
{
    public static String getAESCM128HMACSHA180() { return "AES_CM_128_HMAC_SHA1_80"; }
    public static String getAESCM128HMACSHA132() { return "AES_CM_128_HMAC_SHA1_32"; }
    public static String getNULLHMACSHA180() { return "NULL_HMAC_SHA1_80"; }
    public static String getNULLHMACSHA132() { return "NULL_HMAC_SHA1_32"; }

    public static String getCryptoSuite(EncryptionMode mode)
    {
        switch (mode)
        {
            case Aes128Weak: return getAESCM128HMACSHA132();
            case NullStrong: return getNULLHMACSHA180();
            case NullWeak: return getNULLHMACSHA132();
            case Null: return null;
            default: return getAESCM128HMACSHA180();
        }
    }

    public static EncryptionMode getEncryptionMode(String cryptoSuite)
    {
        if (getAESCM128HMACSHA180().equals(cryptoSuite)) return EncryptionMode.Default;
        if (getAESCM128HMACSHA132().equals(cryptoSuite)) return EncryptionMode.Aes128Weak;
        if (getNULLHMACSHA180().equals(cryptoSuite)) return EncryptionMode.NullStrong;
        if (getNULLHMACSHA132().equals(cryptoSuite)) return EncryptionMode.NullWeak;
        return EncryptionMode.Null;
    }
}
