// Stand-in for fm.icelink.SDPConnectionData of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** c= (RFC 4566, section 5.7). */
public class SDPConnectionData
{
    private String _connectionAddress;

    public SDPConnectionData(String connectionAddress) { _connectionAddress = connectionAddress; }

    static SDPConnectionData fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 3) throw new Exception("Malformed connection data: " + value);
        return new SDPConnectionData(t[2]);
    }

    public String getConnectionAddress() { return _connectionAddress; }
    public void update(String connectionAddress) { _connectionAddress = connectionAddress; }

    @Override
    public String toString()
    {
        return "c=IN " + (LocalNetwork.getAddressType(_connectionAddress) == AddressType.IPv6 ? "IP6 " : "IP4 ") + _connectionAddress;
    }
}
