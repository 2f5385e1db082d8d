// Stand-in for fm.icelink.webrtc.AudioRenderUnmutedArgs of the WebRTC SDK (not in the first commit): the event
// arguments that the provider raises, written from the provider that sets them and the handlers that read them.
package fm.icelink.webrtc;

public class AudioRenderUnmutedArgs
{
    private AudioRenderProvider _renderProvider;

    public AudioRenderProvider getRenderProvider() { return _renderProvider; }
    public void setRenderProvider(AudioRenderProvider value) { _renderProvider = value; }
}
