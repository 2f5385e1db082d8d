// Stand-in for fm.icelink.STUNAllocateRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAllocateRequest extends STUNMessage
{
    public STUNAllocateRequest() throws Exception { this(null); }

    public STUNAllocateRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
