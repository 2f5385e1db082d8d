// Stand-in for fm.icelink.CheckServerFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm.icelink;

public class CheckServerFailureArgs extends fm.Dynamic
{
    private String _serverIPAddress;
    private int _serverPort;
    private String _relayUsername;
    private String _relayPassword;
    private String _relayRealm;
    private int _timeout;
    private Exception _exception;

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
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
