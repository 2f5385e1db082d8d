// Stand-in for fm.icelink.webrtc.IncomingAudioRenderProvider of the WebRTC SDK (not in the first commit): renders
// each received audio frame into every OutgoingAudioCaptureProvider registered with it, so that the Distributor
// sends it on. Written from its caller Distributor.
package fm.icelink.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class IncomingAudioRenderProvider extends AudioRenderProvider
{
    private final CopyOnWriteArrayList<OutgoingAudioCaptureProvider> outgoing = new CopyOnWriteArrayList<OutgoingAudioCaptureProvider>();

    public void addOutgoingCaptureProvider(OutgoingAudioCaptureProvider provider) { outgoing.add(provider); }
    public void removeOutgoingCaptureProvider(OutgoingAudioCaptureProvider provider) { outgoing.remove(provider); }

    public void initialize(AudioRenderInitializeArgs args) { }

    public void render(AudioBuffer buffer)
    {
        for (OutgoingAudioCaptureProvider provider : outgoing) provider.addFrame(buffer);
    }

    public void destroy() { outgoing.clear(); }
}
