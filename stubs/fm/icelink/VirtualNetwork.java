// Stand-in for fm.icelink.VirtualNetwork of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.HashMap;

/** An in-process network: adapters joined to it exchange packets and TCP connections by IP address. */
public class VirtualNetwork
{
    private final HashMap<String, VirtualAdapter> _adapters = new HashMap<String, VirtualAdapter>();

    public synchronized void addAdapter(VirtualAdapter adapter) { _adapters.put(adapter.getIPAddress(), adapter); }
    synchronized VirtualAdapter getAdapter(String ipAddress) { return _adapters.get(ipAddress); }

    /** Delivers to the adapter with the destination address; packets to unknown addresses are lost. */
    public void send(VirtualPacket packet, String ipAddress, int port)
    {
        packet.setDestinationIPAddress(ipAddress);
        packet.setDestinationPort(port);
        VirtualAdapter adapter = getAdapter(ipAddress);
        if (adapter != null) adapter.deliver(packet);
    }
}
