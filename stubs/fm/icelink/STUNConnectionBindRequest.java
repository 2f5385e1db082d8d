// Stand-in for fm.icelink.STUNConnectionBindRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNConnectionBindRequest extends STUNConnectionBindMessage
{
    public STUNConnectionBindRequest() throws Exception { this(null); }

    public STUNConnectionBindRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
