/*
 * Models a Create-Permission response: isSuccessful picks SuccessResponse when true and
 * ErrorResponse when false, and the base constructor does the rest.
 */
package fm.icelink;

/**
 * Represents a STUN Create-Permission Response message.
 * 
 */
public class STUNCreatePermissionResponse extends STUNCreatePermissionMessage
{
	public STUNCreatePermissionResponse(byte[] transactionId, boolean isSuccessful) throws java.lang.Exception
	{
		super(((isSuccessful) ? STUNMessageType.SuccessResponse : STUNMessageType.ErrorResponse), transactionId);
	}
}
