package fm.icelink;

/**
 * Represents a base STUN Connect Request or Response message.
 * 
 */
public abstract class STUNConnectMessage extends STUNMessage
{
	/**
	 * Creates a STUN connect message.
	 * @param requestResponseType Indicates whether the message will be a request or response and whether it is successful.
	 * @param transactionId The transaction ID.
	 */
	public STUNConnectMessage(STUNMessageType requestResponseType, byte[] transactionId) throws java.lang.Exception
	{
		// The type and transaction ID go straight to the base; any exception comes from there.
		super(requestResponseType, transactionId);
	}
}
