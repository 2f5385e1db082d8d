// Stand-in for fm.TcpConnectCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpConnectCompleteArgs extends TcpOutputArgs
{
}
