// Stand-in for fm.audio.CaptureEvent of the WebRTC SDK (not in the first commit): what fm.audio.AndroidCapturer
// reports to (fm.icelink.webrtc.AndroidAudioCaptureProvider implements it), written from those callers.
package fm.audio;

public interface CaptureEvent
{
    void onBufferCaptured(Buffer data);
    void onDebugMessageLogged(String msg);
    void onInfoMessageLogged(String msg);
    void onWarnMessageLogged(String msg);
    void onErrorMessageLogged(String msg);
}
