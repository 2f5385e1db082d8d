// Stand-in for fm.icelink.webrtc.MediaStreamTrackKind of the WebRTC SDK (not in the first commit): whether a
// MediaStreamTrack carries audio or video.
package fm.icelink.webrtc;

public enum MediaStreamTrackKind
{
    Audio, Video
}
