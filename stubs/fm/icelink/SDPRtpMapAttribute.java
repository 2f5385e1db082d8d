// Stand-in for fm.icelink.SDPRtpMapAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=rtpmap (RFC 4566, section 6): payload type, encoding name, clock rate, encoding parameters. */
public class SDPRtpMapAttribute extends SDPAttribute
{
    private final int _payloadType;
    private final String _encodingName;
    private final long _clockRate;
    private final String _encodingParameters;

    public SDPRtpMapAttribute(int payloadType, String encodingName, long clockRate, String encodingParameters)
    {
        super("rtpmap");
        _payloadType = payloadType;
        _encodingName = encodingName;
        _clockRate = clockRate;
        _encodingParameters = encodingParameters;
    }

    static SDPRtpMapAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+", 2);
        if (t.length < 2) throw new Exception("Malformed rtpmap attribute: " + value);
        String[] e = t[1].split("/");
        return new SDPRtpMapAttribute(Integer.parseInt(t[0]), e[0], e.length > 1 ? Integer.parseInt(e[1]) : 0, e.length > 2 ? e[2] : null);
    }

    /** The static payload types of RFC 3551, section 6; null for a dynamic or unassigned one. */
    public static SDPRtpMapAttribute fromRegisteredPayloadType(int payloadType)
    {
        switch (payloadType)
        {
            case 0: return new SDPRtpMapAttribute(0, "PCMU", 8000, "1");
            case 3: return new SDPRtpMapAttribute(3, "GSM", 8000, "1");
            case 4: return new SDPRtpMapAttribute(4, "G723", 8000, "1");
            case 8: return new SDPRtpMapAttribute(8, "PCMA", 8000, "1");
            case 9: return new SDPRtpMapAttribute(9, "G722", 8000, "1");
            case 13: return new SDPRtpMapAttribute(13, "CN", 8000, "1");
            case 18: return new SDPRtpMapAttribute(18, "G729", 8000, "1");
            case 26: return new SDPRtpMapAttribute(26, "JPEG", 90000, null);
            case 31: return new SDPRtpMapAttribute(31, "H261", 90000, null);
            case 34: return new SDPRtpMapAttribute(34, "H263", 90000, null);
            default: return null;
        }
    }

    public int getPayloadType() { return _payloadType; }
    public String getEncodingName() { return _encodingName; }
    public long getClockRate() { return _clockRate; }
    public String getEncodingParameters() { return _encodingParameters; }

    @Override
    public String getAttributeValue()
    {
        return _payloadType + " " + _encodingName + "/" + _clockRate + (_encodingParameters == null ? "" : "/" + _encodingParameters);
    }
}
