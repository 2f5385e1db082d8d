// Stand-in for fm.TcpReceiveCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpReceiveCompleteArgs extends TcpOutputArgs
{
}
