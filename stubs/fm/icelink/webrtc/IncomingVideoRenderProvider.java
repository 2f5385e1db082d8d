// Stand-in for fm.icelink.webrtc.IncomingVideoRenderProvider of the WebRTC SDK (not in the first commit): renders
// each received video frame into every OutgoingVideoCaptureProvider registered with it, so that the Distributor
// sends it on. Written from its caller Distributor.
package fm.icelink.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class IncomingVideoRenderProvider extends VideoRenderProvider
{
    private final CopyOnWriteArrayList<OutgoingVideoCaptureProvider> outgoing = new CopyOnWriteArrayList<OutgoingVideoCaptureProvider>();

    public void addOutgoingCaptureProvider(OutgoingVideoCaptureProvider provider) { outgoing.add(provider); }
    public void removeOutgoingCaptureProvider(OutgoingVideoCaptureProvider provider) { outgoing.remove(provider); }

    public void initialize(VideoRenderInitializeArgs args) { }

    public void render(VideoBuffer buffer)
    {
        for (OutgoingVideoCaptureProvider provider : outgoing) provider.addFrame(buffer);
    }

    public void destroy() { outgoing.clear(); }

    public Object getControl() { return null; }
}
