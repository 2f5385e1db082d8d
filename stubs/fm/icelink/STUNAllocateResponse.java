// Stand-in for fm.icelink.STUNAllocateResponse of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAllocateResponse extends STUNMessage
{
    public STUNAllocateResponse(byte[] transactionId, boolean isSuccessful) throws Exception
    {
        super(isSuccessful ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse, transactionId);
    }
}
