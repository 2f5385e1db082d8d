// Stand-in for fm.icelink.LinkSendRTPArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class LinkSendRTPArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private Conference _conference;
    public Conference getConference() { return _conference; }
    public void setConference(Conference value) { _conference = value; }
    private Stream _stream;
    public Stream getStream() { return _stream; }
    public void setStream(Stream value) { _stream = value; }
    private int _streamIndex;
    public int getStreamIndex() { return _streamIndex; }
    public void setStreamIndex(int value) { _streamIndex = value; }
    private int _mediaIndex;
    public int getMediaIndex() { return _mediaIndex; }
    public void setMediaIndex(int value) { _mediaIndex = value; }
    private Stream _negotiatedStream;
    public Stream getNegotiatedStream() { return _negotiatedStream; }
    public void setNegotiatedStream(Stream value) { _negotiatedStream = value; }
    private StreamFormat _streamFormat;
    public StreamFormat getStreamFormat() { return _streamFormat; }
    public void setStreamFormat(StreamFormat value) { _streamFormat = value; }
    private RTPPacket _packet;
    public RTPPacket getPacket() { return _packet; }
    public void setPacket(RTPPacket value) { _packet = value; }
}
