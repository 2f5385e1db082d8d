/*
 * Carries the response message handed to each registered exception factory; it is set only at
 * construction.
 */
package fm.icelink;

class STUNExceptionCreationArgs
{
	private STUNMessage _response;
	public STUNMessage getResponse()
	{
		return _response;
	}
	private void setResponse(STUNMessage value)
	{
		_response = value;
	}

	public STUNExceptionCreationArgs(STUNMessage response)
	{
		setResponse(response);
	}
}
