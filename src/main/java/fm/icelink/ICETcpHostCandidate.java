package fm.icelink;

import fm.Action3;
import fm.SingleAction;
import fm.TcpSocket;

/**
 * TCP host candidate backed by either a real or a virtual socket. It forwards broker events to the
 * base-class callbacks. Traffic flagged as relayed is attributed to the associated relayed
 * candidate instead of this one.
 */
class ICETcpHostCandidate extends ICETcpCandidate
{
    /* Public Constructors */

    public ICETcpHostCandidate(
        TcpSocket socket,
        VirtualTcpSocket virtualSocket,
        int componentId,
        String foundation,
        int priority,
        long adapterSpeed,
        final StreamProtocol protocol) throws Exception
    {
        // A real socket wins when both are given. If both are null, reading the virtual socket
        // throws NullPointerException.
        super(
            socket != null ? socket.getLocalIPAddress() : virtualSocket.getLocalIPAddress(),
            socket != null ? socket.getLocalPort() : virtualSocket.getLocalPort(),
            componentId,
            foundation,
            priority);

        // The anonymous handlers below reach this instance's private process methods through this
        // local.
        final ICETcpHostCandidate host = this;

        setProtocol(protocol);
        setSocket(socket);
        setVirtualSocket(virtualSocket);
        setAdapterSpeed(adapterSpeed);

        // update from host candidate
        super.updateFromBaseCandidate(this);

        // create the message broker
        super.setMessageBroker(new ICETcpMessageBroker(socket, virtualSocket, protocol));

        // Every handler drops any exception silently, so a failure in a callback never reaches the
        // broker. A base callback that was never set fails here the same way, without notice.
        super.getMessageBroker().setOnSendRequest(new SingleAction<ICESendRequestArgs>()
        {
            @Override
            public void invoke(ICESendRequestArgs args)
            {
                try
                {
                    host.processSendRequest(args);
                }
                catch (Exception ex) { }
            }
        });

        super.getMessageBroker().setOnSendResponse(new SingleAction<ICESendResponseArgs>()
        {
            @Override
            public void invoke(ICESendResponseArgs args)
            {
                try
                {
                    host.processSendResponse(args);
                }
                catch (Exception ex) { }
            }
        });

        super.getMessageBroker().setOnSTUNRequest(new Action3<STUNMessage, TransportAddress, Boolean>()
        {
            @Override
            public void invoke(STUNMessage message, TransportAddress remoteAddress, Boolean relayed)
            {
                try
                {
                    // The relayed flag is unboxed on this call. A null value throws, and that is
                    // dropped like any other error.
                    host.processSTUNRequest(message, remoteAddress, relayed);
                }
                catch (Exception ex) { }
            }
        });

        super.getMessageBroker().setOnSTUNResponse(new Action3<STUNMessage, TransportAddress, Boolean>()
        {
            @Override
            public void invoke(STUNMessage message, TransportAddress remoteAddress, Boolean relayed)
            {
                try
                {
                    host.processSTUNResponse(message, remoteAddress, relayed);
                }
                catch (Exception ex) { }
            }
        });

        super.getMessageBroker().setOnData(new Action3<byte[], TransportAddress, Boolean>()
        {
            @Override
            public void invoke(byte[] data, TransportAddress remoteAddress, Boolean relayed)
            {
                try
                {
                    host.processData(data, remoteAddress, relayed);
                }
                catch (Exception ex) { }
            }
        });
    }

    /**
     * This form creates no socket and no message broker. setLocalPreference therefore throws on
     * candidates built this way.
     */
    public ICETcpHostCandidate(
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

        // update from host candidate
        super.updateFromBaseCandidate(this);
    }

    /* Private Methods */

    /**
     * Processes received data.
     * @param data The raw data.
     * @param remoteAddress The remote address.
     * @param relayed Whether the data arrived through the relayed candidate.
     */
    private void processData(
        byte[] data,
        TransportAddress remoteAddress,
        boolean relayed)
    {
        ICETcpCandidate candidate;
        // If no relayed candidate has been set, relayed data is reported with a null candidate.
        if (relayed)
        {
            candidate = getRelayedCandidate();
        }
        else
        {
            candidate = this;
        }

        super.getOnData().invoke(data, candidate, remoteAddress);
    }

    /**
     * Processes a STUN request.
     * @param message The STUN message.
     * @param remoteAddress The remote address.
     * @param relayed Whether the message arrived through the relayed candidate.
     */
    private void processSTUNRequest(
        STUNMessage message,
        TransportAddress remoteAddress,
        boolean relayed)
    {
        ICETcpCandidate candidate;
        if (relayed)
        {
            candidate = getRelayedCandidate();
        }
        else
        {
            candidate = this;
        }

        // Only requests pass the relayed flag onward. Responses and data receive just the
        // candidate.
        super.getOnSTUNRequest().invoke(message, candidate, remoteAddress, relayed);
    }

    /**
     * Processes a STUN response.
     * @param message The STUN message.
     * @param remoteAddress The remote address.
     * @param relayed Whether the message arrived through the relayed candidate.
     */
    private void processSTUNResponse(
        STUNMessage message,
        TransportAddress remoteAddress,
        boolean relayed)
    {
        ICETcpCandidate candidate;
        if (relayed)
        {
            candidate = getRelayedCandidate();
        }
        else
        {
            candidate = this;
        }

        super.getOnSTUNResponse().invoke(message, candidate, remoteAddress);
    }

    /**
     * Processes a send request.
     * @param args The send request arguments.
     */
    private void processSendRequest(
        ICESendRequestArgs args)
    {
        super.getOnSendRequest().invoke(args);
    }

    /**
     * Processes a send response.
     * @param args The send response arguments.
     */
    private void processSendResponse(
        ICESendResponseArgs args)
    {
        super.getOnSendResponse().invoke(args);
    }

    /* Private Fields */

    private long _adapterSpeed;
    private TcpSocket _socket;
    private VirtualTcpSocket _virtualSocket;
    private StreamProtocol _protocol;
    private ICETcpRelayedCandidate _relayedCandidate;
    private int _localPreference;

    /* Public Methods */

    /**
     * Gets the adapter's speed.
     */
    public long getAdapterSpeed()
    {
        return _adapterSpeed;
    }

    /**
     * Gets the local preference.
     */
    public int getLocalPreference()
    {
        return _localPreference;
    }

    /**
     * Gets the protocol.
     */
    StreamProtocol getProtocol()
    {
        return _protocol;
    }

    /**
     * Gets the relayed candidate associated with this host candidate.
     */
    public ICETcpRelayedCandidate getRelayedCandidate()
    {
        return _relayedCandidate;
    }

    /**
     * Not used for host candidates.
     */
    @Override
    public TransportAddress getServerAddress()
    {
        // Always null. A host candidate is not tied to a server.
        return null;
    }

    /**
     * Gets the socket.
     */
    public TcpSocket getSocket()
    {
        return _socket;
    }

    /**
     * Gets the virtual socket.
     */
    public VirtualTcpSocket getVirtualSocket()
    {
        return _virtualSocket;
    }

    /* Setters */

    /**
     * Sets the adapter's speed.
     */
    public void setAdapterSpeed(long value)
    {
        _adapterSpeed = value;
    }

    /**
     * Sets the local preference.
     */
    public void setLocalPreference(int value) throws Exception
    {
        // The broker is updated before the priority. Both need the broker that only the
        // socket-based constructor creates.
        _localPreference = value;

        // update the message broker local preference
        super.getMessageBroker().setLocalPreference(_localPreference);

        // update host local preference
        super.setPriority(Candidate.getHostTypePreference(), _localPreference);
    }

    /**
     * Sets the protocol.
     */
    private void setProtocol(StreamProtocol value)
    {
        _protocol = value;
    }

    /**
     * Sets the relayed candidate associated with this host candidate.
     */
    public void setRelayedCandidate(ICETcpRelayedCandidate value)
    {
        // Set this before relayed traffic arrives. Otherwise the process methods pass a null
        // candidate to the callbacks.
        _relayedCandidate = value;
    }

    /**
     * Sets the socket.
     */
    private void setSocket(TcpSocket value)
    {
        _socket = value;
    }

    /**
     * Sets the virtual socket.
     */
    private void setVirtualSocket(VirtualTcpSocket value)
    {
        _virtualSocket = value;
    }
}
