package fm.icelink;

/**
 * Represents a base STUN Create-Permission Request or Response message.
 * 
 */
public abstract class STUNCreatePermissionMessage extends STUNMessage
{
	public STUNCreatePermissionMessage(STUNMessageType requestResponseType, byte[] transactionId) throws java.lang.Exception
	{
		// Only forwards the type and transaction ID to the base constructor.
		super(requestResponseType, transactionId);
	}
}
