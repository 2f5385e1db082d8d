// Stand-in for fm.icelink.CheckServerSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm.icelink;

public class CheckServerSuccessArgs extends fm.Dynamic
{
    private String _serverIPAddress;
    private int _serverPort;
    private String _relayUsername;
    private String _relayPassword;
    private String _relayRealm;
    private int _timeout;
    private String _publicIPAddress;
    private int _publicPort;

    public String getServerIPAddress() { return _serverIPAddress; }
    public void setServerIPAddress(String value) { _serverIPAddress = value; }
    public int getServerPort() { return _serverPort; }
    public void setServerPort(int value) { _serverPort = value; }
    public String getRelayUsername() { return _relayUsername; }
    public void setRelayUsername(String value) { _relayUsername = value; }
    public String getRelayPassword() { return _relayPassword; }
    public void setRelayPassword(String value) { _relayPassword = value; }
    public String getRelayRealm() { return _relayRealm; }
    public void setRelayRealm(String value) { _relayRealm = value; }
    public int getTimeout() { return _timeout; }
    public void setTimeout(int value) { _timeout = value; }
    public String getPublicIPAddress() { return _publicIPAddress; }
    public void setPublicIPAddress(String value) { _publicIPAddress = value; }
    public int getPublicPort() { return _publicPort; }
    public void setPublicPort(int value) { _publicPort = value; }
}
