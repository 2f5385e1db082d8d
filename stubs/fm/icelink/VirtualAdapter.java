// Stand-in for fm.icelink.VirtualAdapter of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.ArrayDeque;
import java.util.HashMap;

/** One address on a VirtualNetwork: it queues the packets sent to it by port. */
public class VirtualAdapter
{
    private final String _ipAddress;
    private final VirtualNetwork _network;
    private final HashMap<Integer, ArrayDeque<VirtualPacket>> _deliveries = new HashMap<Integer, ArrayDeque<VirtualPacket>>();
    private final HashMap<Integer, VirtualTcpSocket> _listeners = new HashMap<Integer, VirtualTcpSocket>();

    public VirtualAdapter(String ipAddress, VirtualNetwork network)
    {
        _ipAddress = ipAddress;
        _network = network;
        network.addAdapter(this);
    }

    public String getIPAddress() { return _ipAddress; }
    public VirtualNetwork getNetwork() { return _network; }

    synchronized void deliver(VirtualPacket packet)
    {
        ArrayDeque<VirtualPacket> q = _deliveries.get(packet.getDestinationPort());
        if (q == null) _deliveries.put(packet.getDestinationPort(), q = new ArrayDeque<VirtualPacket>());
        q.add(packet);
    }

    /** The next packet for the port, or null. */
    public synchronized VirtualPacket getDelivery(int port)
    {
        ArrayDeque<VirtualPacket> q = _deliveries.get(port);
        return q == null ? null : q.poll();
    }

    synchronized void listen(int port, VirtualTcpSocket socket) { _listeners.put(port, socket); }
    synchronized void unlisten(int port) { _listeners.remove(port); }
    synchronized VirtualTcpSocket getListener(int port) { return _listeners.get(port); }
}
