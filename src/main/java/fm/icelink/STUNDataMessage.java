package fm.icelink;

/**
 * Represents a base STUN Data Request or Response message.
 * 
 */
public abstract class STUNDataMessage extends STUNMessage
{
	/**
	 * Only forwards the type and transaction ID to the base constructor.
	 */
	public STUNDataMessage(STUNMessageType requestResponseType, byte[] transactionId) throws java.lang.Exception
	{
		super(requestResponseType, transactionId);
	}
}
