// Stand-in for fm.icelink.webrtc.AudioCaptureLevelArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class AudioCaptureLevelArgs
{
    private AudioCaptureProvider _captureProvider;
    private double _level;

    public AudioCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(AudioCaptureProvider value) { _captureProvider = value; }
    public double getLevel() { return _level; }
    public void setLevel(double value) { _level = value; }
}
