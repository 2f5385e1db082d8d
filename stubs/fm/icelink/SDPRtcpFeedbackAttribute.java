// Stand-in for fm.icelink.SDPRtcpFeedbackAttribute of the WebRTC SDK (not in the first commit): the SDP line
// "a=rtcp-fb:<payload type> <type> [<subtype>]" (RFC 4585), written from its caller fm.icelink.webrtc.VideoStream.
package fm.icelink;

public class SDPRtcpFeedbackAttribute extends SDPAttribute
{
    private final int _payloadType;
    private final String _type;
    private final String _subType;

    public SDPRtcpFeedbackAttribute(int payloadType, String type)
    {
        this(payloadType, type, null);
    }

    public SDPRtcpFeedbackAttribute(int payloadType, String type, String subType)
    {
        super("rtcp-fb");
        _payloadType = payloadType;
        _type = type;
        _subType = subType;
    }

    @Override
    public String getAttributeValue()
    {
        return _payloadType + " " + _type + (_subType == null ? "" : " " + _subType);
    }
}
