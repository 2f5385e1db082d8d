// Stand-in for fm.icelink.STUNDataIndication of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNDataIndication extends STUNDataMessage
{
    public STUNDataIndication() throws Exception { this(null); }

    public STUNDataIndication(byte[] transactionId) throws Exception { super(STUNMessageType.Indication, transactionId); }
}
