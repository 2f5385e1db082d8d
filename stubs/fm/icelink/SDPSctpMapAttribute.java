// Stand-in for fm.icelink.SDPSctpMapAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=sctpmap (draft-ietf-mmusic-sctp-sdp-05): SCTP port, protocol, number of streams. */
public class SDPSctpMapAttribute extends SDPAttribute
{
    private final int _port;
    private final String _sctpProtocol;
    private final int _streams;

    public SDPSctpMapAttribute(int port, String sctpProtocol, int streams)
    {
        super("sctpmap");
        _port = port;
        _sctpProtocol = sctpProtocol;
        _streams = streams;
    }

    static SDPSctpMapAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 2) throw new Exception("Malformed sctpmap attribute: " + value);
        return new SDPSctpMapAttribute(Integer.parseInt(t[0]), t[1], t.length > 2 ? Integer.parseInt(t[2]) : 0);
    }

    public int getPort() { return _port; }
    public String getSctpProtocol() { return _sctpProtocol; }
    public int getStreams() { return _streams; }

    @Override
    public String getAttributeValue() { return _port + " " + _sctpProtocol + " " + _streams; }
}
