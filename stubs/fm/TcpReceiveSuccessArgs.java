// Stand-in for fm.TcpReceiveSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TcpReceiveSuccessArgs extends TcpOutputArgs
{
    private byte[] _buffer;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
}
