// Stand-in for fm.icelink.TURNAllocation of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.SingleAction;
import fm.TimeoutTimer;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A TURN allocation (RFC 5766, section 5): the client it belongs to, its credentials, its
 * lifetime (the expiry callback fires when it lapses), and its permissions and channel bindings.
 */
abstract class TURNAllocation
{
    private final byte[] _transactionId;
    private final byte[] _reservation;
    private final TransportAddress _clientAddress;
    private final String _username;
    private final String _realm;
    private final SingleAction<TransportAddress> _onExpired;
    private final HashSet<String> _permissions = new HashSet<String>();
    private final HashMap<Integer, TransportAddress> _channels = new HashMap<Integer, TransportAddress>();
    private final TimeoutTimer _timer;
    private int _lastLifetime;
    private volatile boolean _expired;

    TURNAllocation(byte[] transactionId, byte[] reservation, TransportAddress clientAddress, String username, String realm, int lifetime, SingleAction<TransportAddress> onExpired)
    {
        _transactionId = transactionId;
        _reservation = reservation;
        _clientAddress = clientAddress;
        _username = username;
        _realm = realm;
        _onExpired = onExpired;
        final TURNAllocation self = this;
        _timer = new TimeoutTimer(new SingleAction<Object>() { public void invoke(Object state) { self.expire(); } }, null);
        refresh(lifetime);
    }

    private void expire()
    {
        _expired = true;
        if (_onExpired != null) _onExpired.invoke(_clientAddress);
    }

    /** A lifetime of 0 ends the allocation (RFC 5766, section 7.2). */
    public void refresh(int lifetime)
    {
        _lastLifetime = lifetime;
        _timer.stop();
        if (lifetime <= 0) _expired = true;
        else _timer.start(lifetime * 1000);
    }

    public byte[] getTransactionId() { return _transactionId; }
    public byte[] getReservation() { return _reservation; }
    public TransportAddress getClientAddress() { return _clientAddress; }
    public String getUsername() { return _username; }
    public String getRealm() { return _realm; }
    public int getLastLifetime() { return _lastLifetime; }
    public boolean getIsExpired() { return _expired; }

    public synchronized boolean addPermission(String ipAddress) { _permissions.add(ipAddress); return true; }
    public synchronized boolean hasPermission(String ipAddress) { return _permissions.contains(ipAddress); }

    /** Binds a channel; false when the number or the address is already bound to another. */
    public synchronized boolean addChannelBinding(TransportAddress address, int channelNumber)
    {
        TransportAddress bound = _channels.get(channelNumber);
        if (bound != null) return bound.equals(address);
        if (hasChannelBindingAddress(address) != 0) return false;
        _channels.put(channelNumber, address);
        _permissions.add(address.getIPAddress());
        return true;
    }

    public synchronized TransportAddress hasChannelBindingNumber(int channelNumber) { return _channels.get(channelNumber); }

    public synchronized int hasChannelBindingAddress(TransportAddress address)
    {
        for (java.util.Map.Entry<Integer, TransportAddress> e : _channels.entrySet()) if (e.getValue().equals(address)) return e.getKey();
        return 0;
    }

    public void close() { _timer.stop(); _expired = true; }

    public abstract boolean getIsClosed();
    public abstract String getLocalIPAddress();
    public abstract int getLocalPort();

    @Override
    public String toString() { return getClass().getSimpleName() + " " + _clientAddress + " -> " + getLocalIPAddress() + ":" + getLocalPort(); }
}
