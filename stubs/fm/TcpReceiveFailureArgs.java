// Stand-in for fm.TcpReceiveFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpReceiveFailureArgs extends TcpOutputArgs
{
    private Exception _exception;

    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
