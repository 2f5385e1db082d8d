// Stand-in for fm.TcpAcceptCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpAcceptCompleteArgs extends TcpOutputArgs
{
}
