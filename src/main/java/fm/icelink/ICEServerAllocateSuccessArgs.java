/*
 * Package-private holder, extending BaseMediaStreamOutputArgs, for a successful allocation.
 * Besides the host candidate, server address, username, password and realm, it carries the server
 * reflexive and relayed candidates that resulted. Code in fm.icelink fills it through
 * package-level setters, and handlers read it through public getters. Unlike the failure
 * counterpart it has no exception field.
 */
package fm.icelink;

class ICEServerAllocateSuccessArgs extends BaseMediaStreamOutputArgs
{
    /* Public Constructors */

    public ICEServerAllocateSuccessArgs()
    {

    }

    /* Public Methods */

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

    public ICEUdpRelayedCandidate getRelayedCandidate()
    {
        return _relayedCandidate;
    }

    public TransportAddress getServerAddress()
    {
        return _serverAddress;
    }

    public ICEUdpServerReflexiveCandidate getServerReflexiveCandidate()
    {
        return _serverReflexiveCandidate;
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
    /**
     * Stays null until setServerReflexiveCandidate is called, because the constructor assigns
     * nothing; readers should expect null for any field left unfilled.
     */
    private ICEUdpServerReflexiveCandidate _serverReflexiveCandidate;
    /**
     * Held beside the server reflexive candidate, so both candidates from one allocation reach a
     * handler in a single object.
     */
    private ICEUdpRelayedCandidate _relayedCandidate;
    private TransportAddress _serverAddress;

    /* Internal Methods */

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

    void setRelayedCandidate(ICEUdpRelayedCandidate value)
    {
        _relayedCandidate = value;
    }

    void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }

    void setServerReflexiveCandidate(ICEUdpServerReflexiveCandidate value)
    {
        _serverReflexiveCandidate = value;
    }

    void setUsername(String value)
    {
        _username = value;
    }
}
