// Stand-in for fm.icelink.TURNUdpAllocation of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Action3;
import fm.Holder;
import fm.SingleAction;
import fm.UdpReceiveArgs;
import fm.UdpReceiveSuccessArgs;
import fm.UdpReceiveCompleteArgs;
import fm.UdpSocket;

/** A UDP relay: data from peers on the relay socket goes to onData; sendData relays to a peer. */
class TURNUdpAllocation extends TURNAllocation
{
    private final UdpSocket _serverSocket;
    private final VirtualUdpSocket _virtualServerSocket;
    private final UdpSocket _relaySocket;
    private final VirtualUdpSocket _virtualRelaySocket;
    private final Action3<TURNUdpAllocation, TransportAddress, byte[]> _onData;
    private volatile boolean _closed;

    TURNUdpAllocation(UdpSocket serverSocket, VirtualUdpSocket virtualServerSocket, byte[] transactionId, byte[] reservation, UdpSocket relaySocket, VirtualUdpSocket virtualRelaySocket, TransportAddress clientAddress, String username, String realm, int lifetime, Action3<TURNUdpAllocation, TransportAddress, byte[]> onData, SingleAction<TransportAddress> onExpired)
    {
        super(transactionId, reservation, clientAddress, username, realm, lifetime, onExpired);
        _serverSocket = serverSocket;
        _virtualServerSocket = virtualServerSocket;
        _relaySocket = relaySocket;
        _virtualRelaySocket = virtualRelaySocket;
        _onData = onData;
    }

    public void startReceiving() { receive(); }

    private void receive()
    {
        if (_closed) return;
        final TURNUdpAllocation self = this;
        UdpReceiveArgs args = new UdpReceiveArgs(null);
        args.setOnSuccess(new SingleAction<UdpReceiveSuccessArgs>() {
            public void invoke(UdpReceiveSuccessArgs e)
            {
                if (_onData != null) _onData.invoke(self, new TransportAddress(e.getRemoteIPAddress(), e.getRemotePort()), e.getBuffer());
            }
        });
        args.setOnComplete(new SingleAction<UdpReceiveCompleteArgs>() { public void invoke(UdpReceiveCompleteArgs e) { self.receive(); } });
        if (_relaySocket != null) _relaySocket.receiveAsync(args); else _virtualRelaySocket.receiveAsync(args);
    }

    public UdpSocket getServerSocket() { return _serverSocket; }
    public VirtualUdpSocket getVirtualServerSocket() { return _virtualServerSocket; }

    public boolean sendData(byte[] data, TransportAddress peerAddress, Holder<Exception> exception)
    {
        try
        {
            if (_relaySocket != null) _relaySocket.send(data, peerAddress.getIPAddress(), peerAddress.getPort());
            else _virtualRelaySocket.send(data, peerAddress.getIPAddress(), peerAddress.getPort());
            return true;
        }
        catch (Exception e)
        {
            exception.setValue(e);
            return false;
        }
    }

    @Override
    public void close()
    {
        super.close();
        _closed = true;
        if (_relaySocket != null) _relaySocket.close(); else if (_virtualRelaySocket != null) _virtualRelaySocket.close();
    }

    @Override
    public boolean getIsClosed() { return _relaySocket != null ? _relaySocket.getIsClosed() : _virtualRelaySocket.getIsClosed(); }
    @Override
    public String getLocalIPAddress() { return _relaySocket != null ? _relaySocket.getLocalIPAddress() : _virtualRelaySocket.getLocalIPAddress(); }
    @Override
    public int getLocalPort() { return _relaySocket != null ? _relaySocket.getLocalPort() : _virtualRelaySocket.getLocalPort(); }
}
