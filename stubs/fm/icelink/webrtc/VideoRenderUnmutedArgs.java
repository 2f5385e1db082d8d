// Stand-in for fm.icelink.webrtc.VideoRenderUnmutedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class VideoRenderUnmutedArgs
{
    private VideoRenderProvider _renderProvider;

    public VideoRenderProvider getRenderProvider() { return _renderProvider; }
    public void setRenderProvider(VideoRenderProvider value) { _renderProvider = value; }
}
