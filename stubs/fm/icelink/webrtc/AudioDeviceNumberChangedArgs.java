// Stand-in for fm.icelink.webrtc.AudioDeviceNumberChangedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class AudioDeviceNumberChangedArgs
{
    private AudioCaptureProvider _captureProvider;
    private int _deviceNumber;
    private int _lastDeviceNumber;

    public AudioCaptureProvider getCaptureProvider() { return _captureProvider; }
    public void setCaptureProvider(AudioCaptureProvider value) { _captureProvider = value; }
    public int getDeviceNumber() { return _deviceNumber; }
    public void setDeviceNumber(int value) { _deviceNumber = value; }
    public int getLastDeviceNumber() { return _lastDeviceNumber; }
    public void setLastDeviceNumber(int value) { _lastDeviceNumber = value; }
}
