// Stand-in for fm.icelink.webrtc.NullVideoRenderProvider of the WebRTC SDK (not in the first commit): a video render
// provider that discards what it is given (the Distributor's send streams render nothing locally).
package fm.icelink.webrtc;

public class NullVideoRenderProvider extends VideoRenderProvider
{
    public void initialize(VideoRenderInitializeArgs args) { }
    public void render(VideoBuffer buffer) { }
    public void destroy() { }

    public Object getControl() { return null; }
}
