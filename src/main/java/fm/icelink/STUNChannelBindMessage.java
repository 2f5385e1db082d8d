package fm.icelink;

/**
 * Represents a base STUN Channel-Bind Request or Response message.
 * 
 */
public abstract class STUNChannelBindMessage extends STUNMessage
{
	/**
	 * Creates a STUN channel-bind message.
	 * @param requestResponseType Indicates whether the message will be a request or response and whether it is successful.
	 * @param transactionId The transaction ID.
	 */
	public STUNChannelBindMessage(STUNMessageType requestResponseType, byte[] transactionId) throws java.lang.Exception
	{
		// The base constructor receives the type and transaction ID unchanged; this class adds no
		// checks of its own.
		super(requestResponseType, transactionId);
	}
}
