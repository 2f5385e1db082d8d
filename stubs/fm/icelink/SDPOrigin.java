// Stand-in for fm.icelink.SDPOrigin of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.LockedRandomizer;

/** o= (RFC 4566, section 5.2): user name, session id and version, and the unicast address. */
public class SDPOrigin
{
    private final String _username;
    private final long _sessionId;
    private long _sessionVersion;
    private String _unicastAddress = "0.0.0.0";

    public SDPOrigin(String username)
    {
        this(username, ((long)LockedRandomizer.next() << 16) ^ LockedRandomizer.next(), 1, "0.0.0.0");
    }

    SDPOrigin(String username, long sessionId, long sessionVersion, String unicastAddress)
    {
        _username = username;
        _sessionId = sessionId;
        _sessionVersion = sessionVersion;
        _unicastAddress = unicastAddress;
    }

    static SDPOrigin fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 6) throw new Exception("Malformed origin: " + value);
        return new SDPOrigin(t[0], Long.parseLong(t[1]), Long.parseLong(t[2]), t[5]);
    }

    public String getUsername() { return _username; }
    public long getSessionId() { return _sessionId; }
    public long getSessionVersion() { return _sessionVersion; }
    public String getUnicastAddress() { return _unicastAddress; }

    /** Takes a new address and bumps the version. */
    public void update(String unicastAddress)
    {
        _unicastAddress = unicastAddress;
        _sessionVersion++;
    }

    @Override
    public String toString()
    {
        return "o=" + _username + " " + _sessionId + " " + _sessionVersion + " IN " + (LocalNetwork.getAddressType(_unicastAddress) == AddressType.IPv6 ? "IP6 " : "IP4 ") + _unicastAddress;
    }
}
