// Stand-in for fm.UdpReceiveSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpReceiveSuccessArgs extends UdpOutputArgs
{
    private byte[] _buffer;
    private String _remoteIPAddress;
    private int _remotePort;
    private int _discardedPacketCount;

    public byte[] getBuffer() { return _buffer; }
    public void setBuffer(byte[] value) { _buffer = value; }
    public String getRemoteIPAddress() { return _remoteIPAddress; }
    public void setRemoteIPAddress(String value) { _remoteIPAddress = value; }
    public int getDiscardedPacketCount() { return _discardedPacketCount; }
    public void setDiscardedPacketCount(int value) { _discardedPacketCount = value; }
    public int getRemotePort() { return _remotePort; }
    public void setRemotePort(int value) { _remotePort = value; }
}
