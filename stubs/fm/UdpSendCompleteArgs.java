// Stand-in for fm.UdpSendCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpSendCompleteArgs extends UdpOutputArgs
{
    private byte[] _buffer;
    private String _iPAddress;
    private int _port;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
    public String getIPAddress() { return _iPAddress; }
    public void setIPAddress(String value) { _iPAddress = value; }
    public int getPort() { return _port; }
    public void setPort(int value) { _port = value; }
}
