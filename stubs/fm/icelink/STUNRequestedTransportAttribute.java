// Stand-in for fm.icelink.STUNRequestedTransportAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNRequestedTransportAttribute extends STUNAttribute
{
    private byte _protocol;

    public STUNRequestedTransportAttribute(byte protocol) { _protocol = protocol; }

    public static byte getUdpProtocol() { return 17; }
    public static byte getTcpProtocol() { return 6; }

    public static STUNRequestedTransportAttribute fromValueBytes(byte[] valueBytes) { return new STUNRequestedTransportAttribute(valueBytes[0]); }

    public byte getProtocol() { return _protocol; }

    @Override
    byte[] getValueBytes() { return new byte[] { _protocol, 0, 0, 0 }; }

    @Override
    public String toString() { return "REQUESTED-TRANSPORT: " + _protocol; }
}
