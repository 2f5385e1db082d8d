// Stand-in for fm.icelink.webrtc.LayoutScale of the WebRTC SDK (not in the first commit): how a video fills its
// frame; its assigned values match fm.video.Scale, onto which AndroidVideoCaptureProvider maps it.
package fm.icelink.webrtc;

public enum LayoutScale
{
    Stretch(1), Contain(2), Cover(3);

    private final int assignedValue;

    LayoutScale(int assignedValue) { this.assignedValue = assignedValue; }

    public int getAssignedValue() { return assignedValue; }
}
