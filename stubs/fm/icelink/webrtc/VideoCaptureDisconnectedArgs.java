// Stand-in for fm.icelink.webrtc.VideoCaptureDisconnectedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class VideoCaptureDisconnectedArgs
{
    private VideoCaptureProvider _captureProvider;

    public VideoCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(VideoCaptureProvider value) { _captureProvider = value; }
}
