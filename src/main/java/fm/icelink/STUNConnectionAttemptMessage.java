/*
 * Abstract base for connection-attempt STUN messages, forwarding type and transaction ID to
 * STUNMessage.
 */
package fm.icelink;

public abstract class STUNConnectionAttemptMessage extends STUNMessage
{
	public STUNConnectionAttemptMessage(STUNMessageType requestResponseType, byte[] transactionId) throws Exception
	{
		super(requestResponseType, transactionId);
	}
}
