// Stand-in for fm.icelink.webrtc.VideoFormat of the WebRTC SDK (not in the first commit): the pixel layout of a
// VideoBuffer, written from its callers (VideoBuffer, ImageUtility, AndroidVideoCaptureProvider).
package fm.icelink.webrtc;

public enum VideoFormat
{
    Custom, I420, YV12, NV12, NV21, RGB, BGR, RGBA, BGRA, ARGB, ABGR
}
