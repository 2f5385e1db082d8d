// Stand-in for fm.TcpSendFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpSendFailureArgs extends TcpOutputArgs
{
    private byte[] _buffer;
    private Exception _exception;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
