package fm.icelink;

/**
 * Represents the STUN Error Code 447 (Connection Timeout or Failure) exception.
 * 
 */
public class STUNConnectionTimeoutOrFailureException extends STUNException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a STUN connection Timeout or failure exception.
	 */
	public STUNConnectionTimeoutOrFailureException()
	{
		// The null message keeps both constructors on the single-argument STUNException path.
		this((String)null);
	}
	/**
	 * Creates a STUN connection Timeout or failure exception.
	 * @param message The exception message.
	 */
	public STUNConnectionTimeoutOrFailureException(String message)
	{
		super(message);
	}
}
