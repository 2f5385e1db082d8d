// Stand-in for fm.icelink.STUNSendIndication of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNSendIndication extends STUNMessage
{
    public STUNSendIndication() throws Exception { this(null); }

    public STUNSendIndication(byte[] transactionId) throws Exception { super(STUNMessageType.Indication, transactionId); }
}
