// Stand-in for fm.icelink.STUNBindingResponse of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNBindingResponse extends STUNMessage
{
    public STUNBindingResponse(byte[] transactionId, boolean isSuccessful) throws Exception
    {
        super(isSuccessful ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse, transactionId);
    }
}
