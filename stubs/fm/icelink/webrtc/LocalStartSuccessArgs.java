// Stand-in for fm.icelink.webrtc.LocalStartSuccessArgs of the WebRTC SDK (not in the first commit): what
// LocalMediaStream.start answers on success, written from LocalMediaStream and UserMedia.
package fm.icelink.webrtc;

public class LocalStartSuccessArgs extends BaseMediaArgs
{
    private LocalMediaStream _localStream;

    public LocalMediaStream getLocalStream() { return _localStream; }
    public void setLocalStream(LocalMediaStream value) { _localStream = value; }
}
