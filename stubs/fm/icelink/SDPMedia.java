// Stand-in for fm.icelink.SDPMedia of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** m= (RFC 4566, section 5.14): media type, port, transport protocol and format list. */
public class SDPMedia
{
    private final String _mediaType;
    private int _transportPort;
    private final String _transportProtocol;
    private final String _formatDescription;

    SDPMedia(String mediaType, int transportPort, String transportProtocol, String formatDescription)
    {
        _mediaType = mediaType;
        _transportPort = transportPort;
        _transportProtocol = transportProtocol;
        _formatDescription = formatDescription;
    }

    static SDPMedia fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+", 4);
        if (t.length < 3) throw new Exception("Malformed media: " + value);
        int port = Integer.parseInt(t[1].split("/")[0]);
        String formats = t.length > 3 ? t[3] : null;
        if (t[2].toUpperCase().contains("SCTP")) return new SDPSctpMedia(t[0], port, t[2], formats);
        return new SDPRtpAvpMedia(t[0], port, t[2], formats);
    }

    public String getMediaType() { return _mediaType; }
    public int getTransportPort() { return _transportPort; }
    public void setTransportPort(int value) { _transportPort = value; }
    public String getTransportProtocol() { return _transportProtocol; }
    public String getFormatDescription() { return _formatDescription; }

    @Override
    public String toString()
    {
        return "m=" + _mediaType + " " + _transportPort + " " + _transportProtocol + (_formatDescription == null ? "" : " " + _formatDescription);
    }
}
