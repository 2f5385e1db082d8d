// Stand-in for fm.video.Scale of the WebRTC SDK (not in the first commit): how the camera preview fills its view;
// fm.icelink.webrtc.AndroidVideoCaptureProvider maps fm.icelink.webrtc.LayoutScale onto it by assigned value.
package fm.video;

public enum Scale
{
    Stretch(1), Contain(2), Cover(3);

    private final int assignedValue;

    Scale(int assignedValue) { this.assignedValue = assignedValue; }

    public int getAssignedValue() { return assignedValue; }

    public static Scale getByAssignedValue(int value)
    {
        for (Scale s : values()) if (s.assignedValue == value) return s;
        return null;
    }
}
