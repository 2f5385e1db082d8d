// Stand-in for fm.icelink.X509Certificate of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.security.MessageDigest;

/** A DER certificate and its fingerprints in the SDP form of RFC 4572 (upper-case hex pairs joined by ':'). */
class X509Certificate
{
    private byte[] _der;

    protected X509Certificate() { }

    X509Certificate(byte[] der) { _der = der; }

    public byte[] getBytes() { return _der; }

    public String getSha256FingerprintString() throws Exception
    {
        return fingerprint("SHA-256", _der);
    }

    public String getSha1FingerprintString() throws Exception
    {
        return fingerprint("SHA-1", _der);
    }

    static String fingerprint(String digest, byte[] der) throws Exception
    {
        byte[] hash = MessageDigest.getInstance(digest).digest(der);
        StringBuilder sb = new StringBuilder();
        for (byte b : hash)
        {
            if (sb.length() > 0) sb.append(':');
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
