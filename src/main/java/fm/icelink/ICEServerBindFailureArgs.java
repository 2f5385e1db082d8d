/*
 * Package-private holder, extending BaseMediaStreamOutputArgs, for a failed bind. It carries the
 * host candidate, the server address and the exception, set through package-level setters and read
 * through public getters.
 */
package fm.icelink;

class ICEServerBindFailureArgs extends BaseMediaStreamOutputArgs
{
    /* Public Constructors */

    public ICEServerBindFailureArgs()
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

    public TransportAddress getServerAddress()
    {
        return _serverAddress;
    }

    /* Private Fields */

    private ICEUdpHostCandidate _hostCandidate;
    private TransportAddress _serverAddress;
    /**
     * Stays null unless setException is called, since the no-argument constructor assigns no
     * field.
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

    void setServerAddress(TransportAddress value)
    {
        _serverAddress = value;
    }
}
