/*
 * Package-private holder, extending BaseMediaStreamOutputArgs, for a failed allocation against a
 * server. It carries the host candidate, the server address, the username, password and realm, and
 * the exception. Package-level setters let code in fm.icelink fill it, and public getters let
 * handlers read it.
 */
package fm.icelink;

class ICEServerAllocateFailureArgs extends BaseMediaStreamOutputArgs
{
    /* Public Constructors */

    public ICEServerAllocateFailureArgs()
    {

    }

    /* Public Methods */

    public Exception getException()
    {
        return _exception;
    }

    public ICEUdpHostCandidate getHostCandidate()
    {
        return _hostCandidate;
    }

    public String getPassword()
    {
        return _password;
    }

    public String getRealm()
    {
        return _realm;
    }

    public TransportAddress getServerAddress()
    {
        return _serverAddress;
    }

    public String getUsername()
    {
        return _username;
    }

    /* Private Fields */

    private ICEUdpHostCandidate _hostCandidate;
    private String _username;
    private String _password;
    private String _realm;
    private TransportAddress _serverAddress;
    /**
     * The no-argument constructor assigns no field, so this and every other field stays null until
     * its setter is called.
     */
    private Exception _exception;

    /* Internal Methods */

    void setException(Exception value)
    {
        _exception = value;
    }

    void setHostCandidate(ICEUdpHostCandidate value)
    {
        _hostCandidate = value;
    }

    void setPassword(String value)
    {
        _password = value;
    }

    void setRealm(String value)
    {
        _realm = value;
    }

    void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }

    void setUsername(String value)
    {
        _username = value;
    }
}
