// Stand-in for fm.icelink.webrtc.LocalStartFailureArgs of the WebRTC SDK (not in the first commit): what
// LocalMediaStream.start answers on failure, written from LocalMediaStream and UserMedia.
package fm.icelink.webrtc;

public class LocalStartFailureArgs extends BaseMediaArgs
{
    private LocalMediaStream _localStream;
    private Exception _exception;

    public LocalMediaStream getLocalStream() { return _localStream; }
    public void setLocalStream(LocalMediaStream value) { _localStream = value; }
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
