// Stand-in for fm.TcpConnectFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpConnectFailureArgs extends TcpOutputArgs
{
    private Exception _exception;
    private boolean _timedOut;

    public boolean getTimedOut() { return _timedOut; }
    public void setTimedOut(boolean value) { _timedOut = value; }
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
