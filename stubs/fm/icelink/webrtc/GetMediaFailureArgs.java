// Stand-in for fm.icelink.webrtc.GetMediaFailureArgs of the WebRTC SDK (not in the first commit): what
// UserMedia.getMedia answers when the local media did not start, written from UserMedia.
package fm.icelink.webrtc;

public class GetMediaFailureArgs extends BaseMediaArgs
{
    private Exception _exception;

    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
