// Stand-in for fm.icelink.SRTPProtectionProfile of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** DTLS-SRTP protection profile numbers (RFC 5764, section 4.1.2). */
class SRTPProtectionProfile
{
    public static int getSRTP_AES128_CM_HMAC_SHA1_80() { return 0x0001; }
    public static int getSRTP_AES128_CM_HMAC_SHA1_32() { return 0x0002; }
    public static int getSRTP_NULL_HMAC_SHA1_80() { return 0x0005; }
    public static int getSRTP_NULL_HMAC_SHA1_32() { return 0x0006; }
}
