// Stand-in for fm.video.Buffer of the WebRTC SDK (not in the first commit): a captured camera frame, written from
// its callers fm.video.AndroidCapturer and fm.icelink.webrtc.AndroidVideoCaptureProvider.
package fm.video;

public class Buffer
{
    private int width;
    private int height;
    private Plane[] planes;
    private int rotate;
    private int fourCC;

    public int getWidth() { return width; }
    public void setWidth(int value) { width = value; }
    public int getHeight() { return height; }
    public void setHeight(int value) { height = value; }
    public Plane[] getPlanes() { return planes; }
    public void setPlanes(Plane[] value) { planes = value; }
    public int getRotate() { return rotate; }
    public void setRotate(int value) { rotate = value; }
    public int getFourCC() { return fourCC; }
    public void setFourCC(int value) { fourCC = value; }
}
