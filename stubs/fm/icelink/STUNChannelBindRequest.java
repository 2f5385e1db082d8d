// Stand-in for fm.icelink.STUNChannelBindRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNChannelBindRequest extends STUNChannelBindMessage
{
    public STUNChannelBindRequest() throws Exception { this(null); }

    public STUNChannelBindRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
