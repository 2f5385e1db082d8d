// Stand-in for fm.icelink.webrtc.Layout of the WebRTC SDK (not in the first commit): where the local and the remote
// videos go, as LayoutPreset.calculateLayout works it out, written from its callers (BaseLayoutManager, LayoutManager).
package fm.icelink.webrtc;

public class Layout
{
    private final LayoutFrame localFrame;
    private final LayoutFrame[] remoteFrames;

    public Layout(LayoutFrame localFrame, LayoutFrame[] remoteFrames)
    {
        this.localFrame = localFrame;
        this.remoteFrames = remoteFrames;
    }

    public LayoutFrame getLocalFrame() { return localFrame; }
    public LayoutFrame[] getRemoteFrames() { return remoteFrames; }
}
