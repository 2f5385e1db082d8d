// Stand-in for fm.icelink.STUNXorRelayedAddressAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNXorRelayedAddressAttribute extends STUNAttribute
{
    private String _ipAddress;
    private int _port;
    private byte[] _transactionId;

    public STUNXorRelayedAddressAttribute(String ipAddress, int port, byte[] transactionId)
    {
        _ipAddress = TransportAddress.sanitizeIPAddress(ipAddress);
        _port = port;
        _transactionId = transactionId;
    }

    public static STUNXorRelayedAddressAttribute fromValueBytes(byte[] valueBytes, byte[] transactionId)
    {
        Object[] a = decodeAddress(valueBytes, transactionId, true);
        return a == null ? null : new STUNXorRelayedAddressAttribute((String)a[0], (Integer)a[1], transactionId);
    }

    public String getIPAddress() { return _ipAddress; }
    public int getPort() { return _port; }
    public void setIPAddress(String value) { _ipAddress = TransportAddress.sanitizeIPAddress(value); }

    @Override
    byte[] getValueBytes() { return encodeAddress(_ipAddress, _port, _transactionId, true); }

    @Override
    public String toString() { return "XOR-RELAYED-ADDRESS: " + new TransportAddress(_ipAddress, _port); }
}
