// Stand-in for fm.UdpSendFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpSendFailureArgs extends UdpOutputArgs
{
    private byte[] _buffer;
    private String _iPAddress;
    private int _port;
    private Exception _exception;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
    public String getIPAddress() { return _iPAddress; }
    public void setIPAddress(String value) { _iPAddress = value; }
    public int getPort() { return _port; }
    public void setPort(int value) { _port = value; }
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
