// Stand-in for fm.icelink.SendSCTPFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class SendSCTPFailureArgs extends fm.Dynamic
{
    private Conference _conference;
    public Conference getConference() { return _conference; }
    public void setConference(Conference value) { _conference = value; }
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private Stream _stream;
    public Stream getStream() { return _stream; }
    public void setStream(Stream value) { _stream = value; }
    private int _channelIndex;
    public int getChannelIndex() { return _channelIndex; }
    public void setChannelIndex(int value) { _channelIndex = value; }
    private Exception _exception;
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
    private SCTPMessage _message;
    public SCTPMessage getMessage() { return _message; }
    public void setMessage(SCTPMessage value) { _message = value; }
}
