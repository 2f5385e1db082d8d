// Stand-in for fm.icelink.webrtc.GetMediaCompleteArgs of the WebRTC SDK (not in the first commit): what
// UserMedia.getMedia answers once it is done either way, written from UserMedia.
package fm.icelink.webrtc;

public class GetMediaCompleteArgs extends BaseMediaArgs
{
}
