// Stand-in for fm.icelink.CheckServerArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm.icelink;

public class CheckServerArgs extends fm.Dynamic
{
    private String _serverIPAddress;
    private int _serverPort;
    private String _relayUsername;
    private String _relayPassword;
    private String _relayRealm;
    private int _timeout;
    private boolean _ipv6;
    private fm.SingleAction<CheckServerSuccessArgs> _onSuccess;
    private fm.SingleAction<CheckServerFailureArgs> _onFailure;

    public CheckServerArgs(String serverIPAddress, int serverPort)
    {
        _serverIPAddress = serverIPAddress;
        _serverPort = serverPort;
        _timeout = 5000;
    }

    public boolean getIpv6() { return _ipv6; }
    public void setIpv6(boolean value) { _ipv6 = value; }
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
    public fm.SingleAction<CheckServerSuccessArgs> getOnSuccess() { return _onSuccess; }
    public void setOnSuccess(fm.SingleAction<CheckServerSuccessArgs> value) { _onSuccess = value; }
    public fm.SingleAction<CheckServerFailureArgs> getOnFailure() { return _onFailure; }
    public void setOnFailure(fm.SingleAction<CheckServerFailureArgs> value) { _onFailure = value; }
}
