// Stand-in for fm.video.RenderEvent of the WebRTC SDK (not in the first commit): what fm.video.AndroidOpenGLRenderer
// reports to (fm.icelink.webrtc.OpenGLVideoRenderProvider implements it).
package fm.video;

public interface RenderEvent
{
    void onErrorMessageLogged(String message);
}
