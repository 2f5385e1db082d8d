/*
 * Represents a local UDP host candidate that owns a UdpSocket or, when none is given, a
 * VirtualUdpSocket, plus a message broker built over it. The full constructor wires the broker's
 * five callbacks to private handlers and then starts the broker. Incoming data and STUN messages
 * are passed to the base class's events, with either this candidate or its linked relayed
 * candidate as the local candidate, depending on whether they came through TURN. Derived
 * server-reflexive, peer-reflexive and relayed candidates are linked here through setters, and
 * setLocalPreference keeps the broker and the candidate priority in step with the stored
 * preference.
 */
package fm.icelink;

import fm.Action4;
import fm.IntegerExtensions;
import fm.Log;
import fm.SingleAction;
import fm.UdpSocket;

import strings.StringTable;

class ICEUdpHostCandidate extends ICEUdpCandidate
{
    //
    // PRIVATE
    //

    private int _localPreference;

    private long _adapterSpeed;

    private String _mask;

    private ICEUdpServerReflexiveCandidate _serverReflexiveCandidate;

    /**
     * Set by the peer-reflexive candidate's constructor when this host is its base.
     */
    private ICEUdpPeerReflexiveCandidate _peerReflexiveCandidate;

    /**
     * Used to label traffic that arrives through TURN as belonging to the relayed candidate.
     */
    private ICEUdpRelayedCandidate _relayedCandidate;

    /**
     * The constructor and close() both use _socket when it is non-null and _virtualSocket
     * otherwise.
     */
    private UdpSocket _socket;

    private VirtualUdpSocket _virtualSocket;

    private StreamProtocol _protocol;

    //
    // PRIVATE METHODS
    //

    private void processData(byte[] data, TransportAddress remoteAddress, boolean fromTurn, int discardedPacketCount)
    {
        // Dropped data packets are logged at debug level only, while the STUN handlers below log a
        // warning.
        if (discardedPacketCount > 0 && Log.getIsDebugEnabled())
        {
            Log.debugFormat(StringTable.getString(869), new String[] { IntegerExtensions.toString(discardedPacketCount), super.getSdpMediaType() });
        }

        ICEUdpCandidate localCandidate;
        // Traffic that arrived via TURN is attributed to the candidate set by setRelayedCandidate,
        // so consumers see the relayed address as the local side.
        if (fromTurn)
        {
            localCandidate = getRelayedCandidate();
        }
        else
        {
            localCandidate = this;
        }

        super.getOnData().invoke(data, localCandidate, remoteAddress);
    }

    private void processSTUNRequest(STUNMessage request, TransportAddress remoteAddress, boolean fromTurn, int discardedPacketCount)
    {
        if (discardedPacketCount > 0 && Log.getIsWarnEnabled())
        {
            Log.warnFormat(StringTable.getString(870), new String[] { IntegerExtensions.toString(discardedPacketCount), super.getSdpMediaType() });
        }

        ICEUdpCandidate localCandidate;
        if (fromTurn)
        {
            localCandidate = getRelayedCandidate();
        }
        else
        {
            localCandidate = this;
        }

        // fromTurn is passed on as well, so the request handler can tell relayed STUN requests
        // from direct ones.
        super.getOnSTUNRequest().invoke(request, localCandidate, remoteAddress, fromTurn);
    }

    private void processSTUNResponse(STUNMessage request, TransportAddress remoteAddress, boolean fromTurn, int discardedPacketCount)
    {
        if (discardedPacketCount > 0 && Log.getIsWarnEnabled())
        {
            Log.warnFormat(StringTable.getString(871), new String[] { IntegerExtensions.toString(discardedPacketCount), super.getSdpMediaType() });
        }

        ICEUdpCandidate localCandidate;
        if (fromTurn)
        {
            localCandidate = getRelayedCandidate();
        }
        else
        {
            localCandidate = this;
        }

        super.getOnSTUNResponse().invoke(request, localCandidate, remoteAddress);
    }

    private void processSendRequest(ICESendRequestArgs args)
    {
        // Outgoing send events from the broker are forwarded unchanged to the base-class event.
        super.getOnSendRequest().invoke(args);
    }

    private void processSendResponse(ICESendResponseArgs args)
    {
        super.getOnSendResponse().invoke(args);
    }

    private void setProtocol(StreamProtocol value)
    {
        _protocol = value;
    }

    private void setSocket(UdpSocket value)
    {
        _socket = value;
    }

    private void setVirtualSocket(VirtualUdpSocket value)
    {
        _virtualSocket = value;
    }

    //
    // PUBLIC CONSTRUCTORS
    //

    public ICEUdpHostCandidate(UdpSocket socket, VirtualUdpSocket virtualSocket, int componentId, String sdpMediaType,
        int candidateType, long adapterSpeed, String mask, StreamProtocol internalProtocol) throws Exception
    {
        // The local address and port come from socket, or from virtualSocket when socket is null;
        // passing both as null fails here.
        super((socket == null) ? virtualSocket.getLocalIPAddress() : socket.getLocalIPAddress(),
            (socket == null) ? virtualSocket.getLocalPort() : socket.getLocalPort(),
            componentId, sdpMediaType, candidateType);

        final ICEUdpHostCandidate owner = this;

        // Information from super.
        setProtocol(internalProtocol);
        setSocket(socket);
        setVirtualSocket(virtualSocket);
        setAdapterSpeed(adapterSpeed);
        setMask(mask);
        // Base-candidate information is taken from this candidate itself, since a host candidate
        // is its own base.
        super.updateFromBaseCandidate(this);

        // The broker is given both sockets and the protocol, matching the fields just stored.
        super.setMessageBroker(new ICEUdpMessageBroker(socket, virtualSocket, internalProtocol));
        super.getMessageBroker().setOnSendRequest(new SingleAction<ICESendRequestArgs>()
        {
            @Override
            public void invoke(ICESendRequestArgs args)
            {
                // Exceptions thrown by the handler stop here and do not reach the broker.
                try
                {
                    owner.processSendRequest(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        super.getMessageBroker().setOnSendResponse(new SingleAction<ICESendResponseArgs>()
        {
            @Override
            public void invoke(ICESendResponseArgs args)
            {
                try
                {
                    owner.processSendResponse(args);
                }
                catch (Exception ex)
                {
                }
            }
        });
        super.getMessageBroker().setOnSTUNRequest(new Action4<STUNMessage, TransportAddress, Boolean, Integer>()
        {
            @Override
            public void invoke(STUNMessage request, TransportAddress remoteAddress, Boolean fromTurn, Integer discardedPacketCount)
            {
                try
                {
                    owner.processSTUNRequest(request, remoteAddress, fromTurn, discardedPacketCount);
                }
                catch (Exception ex)
                {
                }
            }
        });
        super.getMessageBroker().setOnSTUNResponse(new Action4<STUNMessage, TransportAddress, Boolean, Integer>()
        {
            @Override
            public void invoke(STUNMessage request, TransportAddress remoteAddress, Boolean fromTurn, Integer discardedPacketCount)
            {
                try
                {
                    owner.processSTUNResponse(request, remoteAddress, fromTurn, discardedPacketCount);
                }
                catch (Exception ex)
                {
                }
            }
        });
        super.getMessageBroker().setOnData(new Action4<byte[], TransportAddress, Boolean, Integer>()
        {
            @Override
            public void invoke(byte[] data, TransportAddress remoteAddress, Boolean fromTurn, Integer discardedPacketCount)
            {
                try
                {
                    owner.processData(data, remoteAddress, fromTurn, discardedPacketCount);
                }
                catch (Exception ex)
                {
                }
            }
        });
        // start() is called only after all five handlers are set.
        super.getMessageBroker().start();
    }

    public ICEUdpHostCandidate(String ipAddress, int port, int componentId, String sdpMediaType, int candidateType)
    {
        // This form records an address only: no socket, virtual socket or message broker is
        // created.
        super(ipAddress, port, componentId, sdpMediaType, candidateType);

        // Information from super.
        super.updateFromBaseCandidate(this);
    }

    //
    // PUBLIC METHODS
    //

    public void close()
    {
        // The broker is stopped before its socket is closed.
        super.getMessageBroker().stop();

        // Closes the same socket that supplied the address: _socket if present, otherwise
        // _virtualSocket.
        if (getSocket() != null)
        {
            getSocket().close();
        }
        else
        {
            getVirtualSocket().close();
        }
    }

    @Override
    public TransportAddress getServerAddress()
    {
        // A host candidate is gathered locally, so it has no server address.
        return null;
    }

    public long getAdapterSpeed() {
        return _adapterSpeed;
    }
    public void setAdapterSpeed(long value) {
        _adapterSpeed = value;
    }
    public int getLocalPreference()
    {
        return _localPreference;
    }

    public void setLocalPreference(int value) throws Exception
    {
        _localPreference = value;
        // The broker receives the new preference first, and then the priority is recomputed from
        // the host type preference and this value.
        super.getMessageBroker().setLocalPreference(_localPreference);
        super.setPriority(Candidate.getHostTypePreference(), _localPreference);
    }

    public String getMask()
    {
        return _mask;
    }

    public void setMask(String value)
    {
        _mask = value;
    }

    public ICEUdpServerReflexiveCandidate getServerReflexiveCandidate()
    {
        return _serverReflexiveCandidate;
    }

    public void setServerReflexiveCandidate(ICEUdpServerReflexiveCandidate value)
    {
        _serverReflexiveCandidate = value;
    }

    public ICEUdpPeerReflexiveCandidate getPeerReflexiveCandidate()
    {
        return _peerReflexiveCandidate;
    }

    public void setPeerReflexiveCandidate(ICEUdpPeerReflexiveCandidate value)
    {
        _peerReflexiveCandidate = value;
    }

    public ICEUdpRelayedCandidate getRelayedCandidate()
    {
        return _relayedCandidate;
    }

    public void setRelayedCandidate(ICEUdpRelayedCandidate value)
    {
        _relayedCandidate = value;
    }

    StreamProtocol getProtocol()
    {
        return _protocol;
    }

    public UdpSocket getSocket()
    {
        return _socket;
    }

    public VirtualUdpSocket getVirtualSocket()
    {
        return _virtualSocket;
    }
}
