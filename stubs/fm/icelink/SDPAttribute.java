// Stand-in for fm.icelink.SDPAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/**
 * An SDP attribute line "a=name:value" or "a=name" (RFC 4566, section 5.13). parse gives the
 * class for the names this stack knows, and a generic attribute for others.
 */
public class SDPAttribute
{
    private final String _attributeName;
    private String _value;

    protected SDPAttribute(String attributeName) { _attributeName = attributeName; }

    SDPAttribute(String attributeName, String value) { _attributeName = attributeName; _value = value; }

    public String getAttributeName() { return _attributeName; }

    /** The text after the colon; null for a flag attribute. */
    public String getAttributeValue() { return _value; }

    /** Parses "a=name:value", "name:value" or "name". */
    public static SDPAttribute parse(String text) throws Exception
    {
        String s = text.trim();
        if (s.startsWith("a=")) s = s.substring(2);
        int colon = s.indexOf(':');
        String name = colon < 0 ? s : s.substring(0, colon);
        String value = colon < 0 ? null : s.substring(colon + 1);
        switch (name)
        {
            case "candidate": return SDPCandidateAttribute.fromValue(value);
            case "crypto": return SDPCryptoAttribute.fromValue(value);
            case "fingerprint": return SDPFingerprintAttribute.fromValue(value);
            case "ice-ufrag": return new SDPIceUfragAttribute(value);
            case "ice-pwd": return new SDPIcePasswordAttribute(value);
            case "rtcp": return SDPRtcpAttribute.fromValue(value);
            case "rtcp-mux": return new SDPRtcpMuxAttribute();
            case "rtpmap": return SDPRtpMapAttribute.fromValue(value);
            case "sctpmap": return SDPSctpMapAttribute.fromValue(value);
            case "sctp-port": return new SDPSctpPortAttribute(Integer.parseInt(value.trim()));
            case "max-message-size": return new SDPSctpMaxMessageSizeAttribute(Long.parseLong(value.trim()));
            case "setup": return new SDPSetupAttribute(value.trim());
            case "ssrc": return SDPSsrcAttribute.fromValue(value);
            case "sendrecv": return new SDPSendReceiveAttribute();
            case "sendonly": return new SDPSendOnlyAttribute();
            case "recvonly": return new SDPReceiveOnlyAttribute();
            case "inactive": return new SDPInactiveAttribute();
            default: return new SDPAttribute(name, value);
        }
    }

    @Override
    public String toString()
    {
        String v = getAttributeValue();
        return "a=" + _attributeName + (v == null ? "" : ":" + v);
    }
}
