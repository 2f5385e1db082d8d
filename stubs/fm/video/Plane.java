// Stand-in for fm.video.Plane of the WebRTC SDK (not in the first commit): one plane of a captured camera frame,
// written from its callers fm.video.AndroidCapturer, fm.icelink.webrtc.AndroidVideoCaptureProvider and OpenGLVideoRenderProvider.
package fm.video;

public class Plane
{
    private byte[] data;
    private int index;
    private int length;
    private int stride;

    public byte[] getData() { return data; }
    public void setData(byte[] value) { data = value; }
    public int getIndex() { return index; }
    public void setIndex(int value) { index = value; }
    public int getLength() { return length; }
    public void setLength(int value) { length = value; }
    public int getStride() { return stride; }
    public void setStride(int value) { stride = value; }
}
