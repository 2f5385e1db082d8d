// Stand-in for fm.icelink.RelayAuthenticateResult of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm.icelink;

public class RelayAuthenticateResult
{
    private String _password;
    private byte[] _longTermKeyBytes;

    public RelayAuthenticateResult(String password) { _password = password; }

    public RelayAuthenticateResult(byte[] longTermKeyBytes) { _longTermKeyBytes = longTermKeyBytes; }

    public String getPassword() { return _password; }
    public void setPassword(String value) { _password = value; }
    public byte[] getLongTermKeyBytes() { return _longTermKeyBytes; }
    public void setLongTermKeyBytes(byte[] value) { _longTermKeyBytes = value; }
}
