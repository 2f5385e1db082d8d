// Stand-in for fm.icelink.STUNMappedAddressAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNMappedAddressAttribute extends STUNAttribute
{
    private String _ipAddress;
    private int _port;
    private byte[] _transactionId;

    public STUNMappedAddressAttribute(String ipAddress, int port)
    {
        _ipAddress = TransportAddress.sanitizeIPAddress(ipAddress);
        _port = port;
        _transactionId = null;
    }

    public static STUNMappedAddressAttribute fromValueBytes(byte[] valueBytes)
    {
        Object[] a = decodeAddress(valueBytes, null, false);
        return a == null ? null : new STUNMappedAddressAttribute((String)a[0], (Integer)a[1]);
    }

    public String getIPAddress() { return _ipAddress; }
    public int getPort() { return _port; }

    @Override
    byte[] getValueBytes() { return encodeAddress(_ipAddress, _port, _transactionId, false); }

    @Override
    public String toString() { return "MAPPED-ADDRESS: " + new TransportAddress(_ipAddress, _port); }
}
