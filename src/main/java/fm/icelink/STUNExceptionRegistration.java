/*
 * Pairs a STUN error code with the delegate that builds its exception; STUNException stores one
 * per registered class name and matches them by code.
 */
package fm.icelink;

class STUNExceptionRegistration
{
	private int _code;
	public int getCode()
	{
		return _code;
	}
	public void setCode(int value)
	{
		_code = value;
	}

	private STUNExceptionCreationDelegate _creationDelegate;
	public STUNExceptionCreationDelegate getCreationDelegate()
	{
		return _creationDelegate;
	}
	public void setCreationDelegate(STUNExceptionCreationDelegate value)
	{
		_creationDelegate = value;
	}

	public STUNExceptionRegistration(int errorCode, STUNExceptionCreationDelegate creationDelegate)
	{
		setCode(errorCode);
		setCreationDelegate(creationDelegate);
	}
}
