package fm.icelink;

/**
 * Represents a base STUN Connection-Bind Request or Response message.
 * 
 */
public abstract class STUNConnectionBindMessage extends STUNMessage
{
	/**
	 * Creates a STUN connection-bind message.
	 * @param requestResponseType Indicates whether the message will be a request or response and whether it is successful.
	 * @param transactionId The transaction ID.
	 */
	public STUNConnectionBindMessage(STUNMessageType requestResponseType, byte[] transactionId) throws java.lang.Exception
	{
		// The type and transaction ID are forwarded unchanged; validation, if any, happens in the
		// base.
		super(requestResponseType, transactionId);
	}
}
