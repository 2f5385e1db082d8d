// Stand-in for fm.icelink.webrtc.LayoutCompleteArgs of the WebRTC SDK (not in the first commit): what
// BaseLayoutManager raises once a layout is applied, written from that caller.
package fm.icelink.webrtc;

public class LayoutCompleteArgs
{
    private BaseLayoutManager _layoutManager;

    public BaseLayoutManager getLayoutManager() { return _layoutManager; }
    public void setLayoutManager(BaseLayoutManager value) { _layoutManager = value; }
}
