/*
 * Package-private holder, extending BaseMediaStreamOutputArgs, for a successful bind. It carries
 * the host candidate and server address plus the server reflexive candidate that resulted. Code in
 * fm.icelink fills it through package-level setters, and handlers read it through public getters.
 */
package fm.icelink;

class ICEServerBindSuccessArgs extends BaseMediaStreamOutputArgs
{
    /* Public Constructors */

    public ICEServerBindSuccessArgs()
    {

    }

    /* Public Methods */

    public ICEUdpHostCandidate getHostCandidate()
    {
        return _hostCandidate;
    }

    public TransportAddress getServerAddress()
    {
        return _serverAddress;
    }

    public ICEUdpServerReflexiveCandidate getServerReflexiveCandidate()
    {
        return _serverReflexiveCandidate;
    }

    /* Private Fields */

    private ICEUdpHostCandidate _hostCandidate;
    private TransportAddress _serverAddress;
    /**
     * Present only in the success args. The complete and failure args carry no candidate, and the
     * field is null until its setter runs.
     */
    private ICEUdpServerReflexiveCandidate _serverReflexiveCandidate;

    /* Internal Methods */

    void setHostCandidate(ICEUdpHostCandidate value)
    {
        _hostCandidate = value;
    }

    void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }

    void setServerReflexiveCandidate(ICEUdpServerReflexiveCandidate value)
    {
        _serverReflexiveCandidate = value;
    }
}
