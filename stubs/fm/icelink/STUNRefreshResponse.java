// Stand-in for fm.icelink.STUNRefreshResponse of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNRefreshResponse extends STUNMessage
{
    public STUNRefreshResponse(byte[] transactionId, boolean isSuccessful) throws Exception
    {
        super(isSuccessful ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse, transactionId);
    }
}
