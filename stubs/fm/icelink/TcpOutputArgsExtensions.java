// Stand-in for fm.icelink.TcpOutputArgsExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Global;
import fm.TcpOutputArgs;

/** The virtual socket that raised a TCP event, kept in the event's dynamic properties. */
public abstract class TcpOutputArgsExtensions
{
    static final String KEY = "fm.icelink.virtualSocket";

    public static VirtualTcpSocket getVirtualSocket(TcpOutputArgs args) { return Global.tryCast(args.getDynamicValue(KEY), VirtualTcpSocket.class); }
    public static void setVirtualSocket(TcpOutputArgs args, VirtualTcpSocket value) { args.setDynamicValue(KEY, value); }
}
