package fm.icelink;

/**
 * Represents a STUN Connection-Bind Response message.
 * 
 */
public class STUNConnectionBindResponse extends STUNConnectionBindMessage
{
	/**
	 * Creates a STUN connection-bind response message.
	 * @param transactionId The transaction ID.
	 * @param isSuccessful True if the response represents a successful response rather than an error response; false otherwise.
	 */
	public STUNConnectionBindResponse(byte[] transactionId, boolean isSuccessful) throws java.lang.Exception
	{
		// Passing false produces an ErrorResponse with the same transaction ID as a successful one
		// would use.
		super(((isSuccessful) ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse), transactionId);
	}
}
