/*
 * Package-private holder, extending BaseMediaStreamOutputArgs, that pairs a host candidate with a
 * server address once a bind has finished. It has no result or error field, and code in fm.icelink
 * fills it through package-level setters.
 */
package fm.icelink;

class ICEServerBindCompleteArgs extends BaseMediaStreamOutputArgs
{
    /* Public Constructors */

    public ICEServerBindCompleteArgs()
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

    /* Private Fields */

    private ICEUdpHostCandidate _hostCandidate;
    private TransportAddress _serverAddress;

    /* Internal Methods */

    void setHostCandidate(ICEUdpHostCandidate value)
    {
        _hostCandidate = value;
    }

    void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }
}
