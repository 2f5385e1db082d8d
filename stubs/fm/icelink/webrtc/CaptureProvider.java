// Stand-in for fm.icelink.webrtc.CaptureProvider of the WebRTC SDK (not in the first commit): the common base of the
// first commit's Capture providers (audio, video, data channel); nothing is called on it.
package fm.icelink.webrtc;

public abstract class CaptureProvider
{
}
