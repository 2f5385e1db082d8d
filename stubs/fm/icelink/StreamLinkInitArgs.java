// Stand-in for fm.icelink.StreamLinkInitArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A stream's view of a link's Init event: the link's args and where the stream stands among the negotiated ones. */
public class StreamLinkInitArgs extends fm.Dynamic
{
    private LinkInitArgs _linkArgs;
    private Stream _stream;
    private Stream _negotiatedStream;
    private int _streamIndex;
    private int _typeIndex;

    public LinkInitArgs getLinkArgs() { return _linkArgs; }
    public void setLinkArgs(LinkInitArgs value) { _linkArgs = value; }
    public Link getLink() { return _linkArgs == null ? null : _linkArgs.getLink(); }
    public Conference getConference() { return _linkArgs == null ? null : _linkArgs.getConference(); }
    public Stream getStream() { return _stream; }
    public void setStream(Stream value) { _stream = value; }
    public Stream getNegotiatedStream() { return _negotiatedStream; }
    public void setNegotiatedStream(Stream value) { _negotiatedStream = value; }
    /** The stream's index among all negotiated streams. */
    public int getStreamIndex() { return _streamIndex; }
    public void setStreamIndex(int value) { _streamIndex = value; }
    /** The stream's index among the negotiated streams of its type. */
    public int getTypeIndex() { return _typeIndex; }
    public void setTypeIndex(int value) { _typeIndex = value; }

    public String getPeerId() { Link link = getLink(); return link == null ? null : link.getPeerId(); }
    public Object getPeerState() { Link link = getLink(); return link == null ? null : link.getPeerState(); }
}
