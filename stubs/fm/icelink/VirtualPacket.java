// Stand-in for fm.icelink.VirtualPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A datagram on a VirtualNetwork. */
public class VirtualPacket
{
    private String _sourceIPAddress;
    private int _sourcePort;
    private String _destinationIPAddress;
    private int _destinationPort;
    private byte[] _payload;

    public String getSourceIPAddress() { return _sourceIPAddress; }
    public void setSourceIPAddress(String value) { _sourceIPAddress = value; }
    public int getSourcePort() { return _sourcePort; }
    public void setSourcePort(int value) { _sourcePort = value; }
    public String getDestinationIPAddress() { return _destinationIPAddress; }
    public void setDestinationIPAddress(String value) { _destinationIPAddress = value; }
    public int getDestinationPort() { return _destinationPort; }
    public void setDestinationPort(int value) { _destinationPort = value; }
    public byte[] getPayload() { return _payload; }
    public void setPayload(byte[] value) { _payload = value; }
}
