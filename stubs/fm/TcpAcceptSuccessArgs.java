// Stand-in for fm.TcpAcceptSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpAcceptSuccessArgs extends TcpOutputArgs
{
    private TcpSocket _acceptSocket;

    public TcpSocket getAcceptSocket() { return _acceptSocket; }
    public void setAcceptSocket(TcpSocket value) { _acceptSocket = value; }
}
