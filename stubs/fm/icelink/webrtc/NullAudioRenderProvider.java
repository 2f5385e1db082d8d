// Stand-in for fm.icelink.webrtc.NullAudioRenderProvider of the WebRTC SDK (not in the first commit): a audio render
// provider that discards what it is given (the Distributor's send streams render nothing locally).
package fm.icelink.webrtc;

public class NullAudioRenderProvider extends AudioRenderProvider
{
    public void initialize(AudioRenderInitializeArgs args) { }
    public void render(AudioBuffer buffer) { }
    public void destroy() { }
}
