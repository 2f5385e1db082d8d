/*
 * Models the response to a STUN Channel-Bind request, choosing the success or error message type
 * from a flag.
 */
package fm.icelink;

/**
 * Represents a STUN Channel-Bind Response message.
 * 
 */
public class STUNChannelBindResponse extends STUNChannelBindMessage
{
	public STUNChannelBindResponse(byte[] transactionId, boolean isSuccessful) throws java.lang.Exception
	{
		super(((isSuccessful) ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse), transactionId);
	}
}
