// Stand-in for fm.icelink.BaseMediaStreamOutputArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class BaseMediaStreamOutputArgs extends fm.Dynamic
{
    private ICEMediaStream _mediaStream;
    public ICEMediaStream getMediaStream() { return _mediaStream; }
    void setMediaStream(ICEMediaStream value) { _mediaStream = value; }
}
