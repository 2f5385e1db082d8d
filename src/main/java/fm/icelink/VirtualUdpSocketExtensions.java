/*
 * Stores a VirtualUdpSocket on UDP event args as a dynamic value, and reads it back, so event
 * handlers can reach the socket.
 */
package fm.icelink;

import fm.Global;
import fm.UdpOutputArgs;

public abstract class VirtualUdpSocketExtensions
{
    public static VirtualUdpSocket getVirtualSocket(UdpOutputArgs args)
    {
        return Global.tryCast(args.getDynamicValue(app.strings.NativeBridge.lookupString(13409)), VirtualUdpSocket.class);
    }

    public static void setVirtualSocket(UdpOutputArgs args, VirtualUdpSocket value)
    {
        // Each raise method of VirtualUdpSocket calls this just before invoking its handler.
        args.setDynamicValue(app.strings.NativeBridge.lookupString(13410), value);
    }
}
