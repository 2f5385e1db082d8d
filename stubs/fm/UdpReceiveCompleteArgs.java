// Stand-in for fm.UdpReceiveCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpReceiveCompleteArgs extends UdpOutputArgs
{
}
