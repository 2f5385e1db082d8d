// Stand-in for fm.icelink.webrtc.LayoutArgs of the WebRTC SDK (not in the first commit): what BaseLayoutManager
// raises when it has worked out a layout, written from that caller.
package fm.icelink.webrtc;

public class LayoutArgs
{
    private Layout _layout;
    private int _layoutWidth;
    private int _layoutHeight;
    private int _remoteCount;
    private BaseLayoutManager _layoutManager;

    public Layout getLayout() { return _layout; }
    public void setLayout(Layout value) { _layout = value; }
    public int getLayoutWidth() { return _layoutWidth; }
    public void setLayoutWidth(int value) { _layoutWidth = value; }
    public int getLayoutHeight() { return _layoutHeight; }
    public void setLayoutHeight(int value) { _layoutHeight = value; }
    public int getRemoteCount() { return _remoteCount; }
    public void setRemoteCount(int value) { _remoteCount = value; }
    public BaseLayoutManager getLayoutManager() { return _layoutManager; }
    public void setLayoutManager(BaseLayoutManager value) { _layoutManager = value; }
}
