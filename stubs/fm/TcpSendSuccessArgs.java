// Stand-in for fm.TcpSendSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpSendSuccessArgs extends TcpOutputArgs
{
    private byte[] _buffer;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
}
