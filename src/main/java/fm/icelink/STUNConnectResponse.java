package fm.icelink;

/**
 * Represents a STUN Connect Response message.
 * 
 */
public class STUNConnectResponse extends STUNConnectMessage
{
	/**
	 * Creates a STUN connect response message.
	 * @param transactionId The transaction ID.
	 * @param isSuccessful True if the response represents a successful response rather than an error response; false otherwise.
	 */
	public STUNConnectResponse(byte[] transactionId, boolean isSuccessful) throws java.lang.Exception
	{
		// isSuccessful picks between SuccessResponse and ErrorResponse; there is no separate
		// request form in this class.
		super(((isSuccessful) ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse), transactionId);
	}
}
