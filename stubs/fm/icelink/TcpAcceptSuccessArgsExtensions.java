// Stand-in for fm.icelink.TcpAcceptSuccessArgsExtensions of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Global;
import fm.TcpAcceptSuccessArgs;

/** The virtual socket that an accept produced, kept in the event's dynamic properties. */
public abstract class TcpAcceptSuccessArgsExtensions
{
    static final String KEY = "fm.icelink.virtualAcceptSocket";

    public static VirtualTcpSocket getVirtualAcceptSocket(TcpAcceptSuccessArgs args) { return Global.tryCast(args.getDynamicValue(KEY), VirtualTcpSocket.class); }
    public static void setVirtualAcceptSocket(TcpAcceptSuccessArgs args, VirtualTcpSocket value) { args.setDynamicValue(KEY, value); }
}
