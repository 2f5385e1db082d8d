// Stand-in for fm.video.CaptureEvent of the WebRTC SDK (not in the first commit): what fm.video.AndroidCapturer
// reports to (fm.icelink.webrtc.AndroidVideoCaptureProvider implements it), written from those callers.
package fm.video;

import android.hardware.Camera;

public interface CaptureEvent
{
    void onBufferCaptured(Buffer buffer);
    void onCameraParameters(Camera.Parameters parameters);
    void onDebugMessageLogged(String message);
    void onInfoMessageLogged(String message);
    void onWarnMessageLogged(String message);
    void onErrorMessageLogged(String message);
    void onFatalMessageLogged(String message);
}
