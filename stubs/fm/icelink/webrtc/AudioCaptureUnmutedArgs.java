// Stand-in for fm.icelink.webrtc.AudioCaptureUnmutedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class AudioCaptureUnmutedArgs
{
    private AudioCaptureProvider _captureProvider;

    public AudioCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(AudioCaptureProvider value) { _captureProvider = value; }
}
