// Stand-in for fm.icelink.STUNConnectRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNConnectRequest extends STUNConnectMessage
{
    public STUNConnectRequest() throws Exception { this(null); }

    public STUNConnectRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
