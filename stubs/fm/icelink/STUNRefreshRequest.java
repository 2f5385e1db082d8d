// Stand-in for fm.icelink.STUNRefreshRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNRefreshRequest extends STUNMessage
{
    public STUNRefreshRequest() throws Exception { this(null); }

    public STUNRefreshRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
