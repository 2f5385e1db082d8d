// Stand-in for fm.icelink.SDPFormatParametersAttribute of the WebRTC SDK (not in the first commit): the SDP line
// "a=fmtp:<format> <parameters>" (RFC 4566), written from its caller fm.icelink.webrtc.VideoStream.
package fm.icelink;

public class SDPFormatParametersAttribute extends SDPAttribute
{
    private final String _format;
    private final String _parameters;

    public SDPFormatParametersAttribute(String format, String parameters)
    {
        super("fmtp");
        _format = format;
        _parameters = parameters;
    }

    @Override
    public String getAttributeValue()
    {
        return _format + " " + _parameters;
    }
}
