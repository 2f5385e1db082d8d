/*
 * Base for UDP candidates, adding the ICEUdpMessageBroker through which a candidate sends and
 * receives; host candidates create their own, while the peer-reflexive candidate reuses its
 * base's.
 */
package fm.icelink;

abstract class ICEUdpCandidate extends ICECandidate
{
    //
    // PRIVATE
    //

    private ICEUdpMessageBroker _messageBroker;

    //
    // PUBLIC CONSTRUCTORS
    //

    public ICEUdpCandidate(String ipAddress, int port, int componentId, String sdpMediaType, int candidateType)
    {
        super(ipAddress, port, componentId, sdpMediaType, candidateType);
    }

    //
    // PUBLIC PROPERTIES
    //

    public ICEUdpMessageBroker getMessageBroker()
    {
        return _messageBroker;
    }
    protected void setMessageBroker(ICEUdpMessageBroker value)
    {
        _messageBroker = value;
    }
}
