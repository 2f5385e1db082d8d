// Stand-in for fm.icelink.STUNBindingRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNBindingRequest extends STUNMessage
{
    public STUNBindingRequest() throws Exception { this(null); }

    public STUNBindingRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
