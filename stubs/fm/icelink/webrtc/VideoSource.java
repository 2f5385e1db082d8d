// Stand-in for fm.icelink.webrtc.VideoSource of the WebRTC SDK (not in the first commit): where local video
// comes from, written from its callers (GetMediaArgs, LocalMediaStream, Serializer).
package fm.icelink.webrtc;

public enum VideoSource
{
    Camera, Screen
}
