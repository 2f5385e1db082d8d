// Stand-in for fm.icelink.webrtc.MediaStreamTrackState of the WebRTC SDK (not in the first commit): the state
// that MediaStreamTrack.getState() reports (the W3C track states).
package fm.icelink.webrtc;

public enum MediaStreamTrackState
{
    Live, Ended
}
