package fm.icelink;

/**
 * Represents the STUN Error Code 446 (Connection Already Exists) exception.
 * 
 */
public class STUNConnectionAlreadyExistsException extends STUNException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a STUN connection already exists exception.
	 */
	public STUNConnectionAlreadyExistsException()
	{
		// Delegates with a null message, so both constructors end in the same STUNException path.
		this((String)null);
	}
	/**
	 * Creates a STUN connection already exists exception.
	 * @param message The exception message.
	 */
	public STUNConnectionAlreadyExistsException(String message)
	{
		super(message);
	}
}
