/*
 * Abstract ICECandidate that passes its IP address, port, component ID, foundation and priority
 * straight to the base constructor and adds one ICETcpMessageBroker. The setter is protected so
 * that subclasses install the broker, and getMessageBroker returns null until they do.
 */
package fm.icelink;

abstract class ICETcpCandidate extends ICECandidate
{
    /* Public Constructors */

    public ICETcpCandidate(
        String ipAddress,
        int port,
        int componentId,
        String foundation,
        int priority)
    {
        super(
            ipAddress,
            port,
            componentId,
            foundation,
            priority);
    }

    /* Public Methods */

    /**
     * Gets the {@link ICETcpMessageBroker}.
     */
    public ICETcpMessageBroker getMessageBroker()
    {
        return _messageBroker;
    }

    /* Private Fields */

    private ICETcpMessageBroker _messageBroker;

    /* Internal Methods */

    protected void setMessageBroker(ICETcpMessageBroker value)
    {
        _messageBroker = value;
    }
}
