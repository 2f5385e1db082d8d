// Stand-in for fm.icelink.webrtc.RenderProvider of the WebRTC SDK (not in the first commit): the common base of the
// first commit's Render providers (audio, video, data channel); nothing is called on it.
package fm.icelink.webrtc;

public abstract class RenderProvider
{
}
