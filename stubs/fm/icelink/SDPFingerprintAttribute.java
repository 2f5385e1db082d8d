// Stand-in for fm.icelink.SDPFingerprintAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=fingerprint (RFC 4572): a hash function name and the certificate's fingerprint. */
public class SDPFingerprintAttribute extends SDPAttribute
{
    private final String _hashFunction;
    private final String _fingerprint;

    public SDPFingerprintAttribute(String hashFunction, String fingerprint)
    {
        super("fingerprint");
        _hashFunction = hashFunction;
        _fingerprint = fingerprint;
    }

    static SDPFingerprintAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 2) throw new Exception("Malformed fingerprint attribute: " + value);
        return new SDPFingerprintAttribute(t[0], t[1]);
    }

    public String getHashFunction() { return _hashFunction; }
    public String getFingerprint() { return _fingerprint; }

    @Override
    public String getAttributeValue() { return _hashFunction + " " + _fingerprint; }
}
