// Stand-in for fm.icelink.STUNAlternateServerAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAlternateServerAttribute extends STUNAttribute
{
    private String _ipAddress;
    private int _port;
    private byte[] _transactionId;

    public STUNAlternateServerAttribute(String ipAddress, int port)
    {
        _ipAddress = TransportAddress.sanitizeIPAddress(ipAddress);
        _port = port;
        _transactionId = null;
    }

    public static STUNAlternateServerAttribute fromValueBytes(byte[] valueBytes)
    {
        Object[] a = decodeAddress(valueBytes, null, false);
        return a == null ? null : new STUNAlternateServerAttribute((String)a[0], (Integer)a[1]);
    }

    public String getIPAddress() { return _ipAddress; }
    public int getPort() { return _port; }

    @Override
    byte[] getValueBytes() { return encodeAddress(_ipAddress, _port, _transactionId, false); }

    @Override
    public String toString() { return "ALTERNATE-SERVER: " + new TransportAddress(_ipAddress, _port); }
}
