// Stand-in for fm.icelink.SDPRtcpAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=rtcp (RFC 3605): the RTCP port, and optionally its network type, address type and address. */
public class SDPRtcpAttribute extends SDPAttribute
{
    private int _port;
    private String _connectionAddress;

    public SDPRtcpAttribute(int port, String connectionAddress)
    {
        super("rtcp");
        _port = port;
        _connectionAddress = connectionAddress;
    }

    static SDPRtcpAttribute fromValue(String value)
    {
        String[] t = value.trim().split("\\s+");
        return new SDPRtcpAttribute(Integer.parseInt(t[0]), t.length >= 4 ? t[3] : null);
    }

    public void update(int port, String connectionAddress)
    {
        _port = port;
        _connectionAddress = connectionAddress;
    }

    public int getPort() { return _port; }
    public String getConnectionAddress() { return _connectionAddress; }

    @Override
    public String getAttributeValue()
    {
        if (_connectionAddress == null) return String.valueOf(_port);
        return _port + " IN " + (LocalNetwork.getAddressType(_connectionAddress) == AddressType.IPv6 ? "IP6 " : "IP4 ") + _connectionAddress;
    }
}
