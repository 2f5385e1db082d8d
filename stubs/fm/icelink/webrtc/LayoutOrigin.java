// Stand-in for fm.icelink.webrtc.LayoutOrigin of the WebRTC SDK (not in the first commit): the corner that frame
// coordinates count from (top left for java.awt and Android views), written from BaseLayoutManager.
package fm.icelink.webrtc;

public enum LayoutOrigin
{
    TopLeft, BottomLeft
}
