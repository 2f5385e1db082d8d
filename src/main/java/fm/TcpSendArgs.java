/*
 * Holds the settings for a TCP send: the bytes to send, a caller state object, a timeout, and
 * completion, failure and success callbacks that start null. The constructor rejects a null buffer
 * by throwing before any field is set.
 */
package fm;

import app.strings.NativeBridge;

public class TcpSendArgs extends Dynamic
{
    /*
     * Fields
     */

	private byte[] _buffer;
    private SingleAction<TcpSendCompleteArgs> _onComplete;
    private SingleAction<TcpSendFailureArgs> _onFailure;
    private SingleAction<TcpSendSuccessArgs> _onSuccess;
	private Object _state;
    private int _timeout;


    /*
     * Constructors
     */

	public TcpSendArgs(byte[] buffer, Object state) throws Exception
	{
		// Uses a timeout of 0, which getWillTimeout treats as no timeout.
		this(buffer, state, 0);
	}

	public TcpSendArgs(byte[] buffer, Object state, int timeout) throws Exception
	{
		if (buffer == null)
		{
			throw new Exception(NativeBridge.getString(17119));
		}

		setBuffer(buffer);
		setState(state);
		setTimeout(timeout);
	}


    /*
     * Properties
     */

	public byte[] getBuffer() { return _buffer; }
	public SingleAction<TcpSendCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<TcpSendFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<TcpSendSuccessArgs> getOnSuccess() { return _onSuccess; }
    public Object getState() { return _state; }
	public int getTimeout() { return _timeout; }
	/**
	 * True only for a positive timeout; 0 and negative values both give false.
	 */
	public boolean getWillTimeout() { return getTimeout() > 0; }

 	/**
 	 * Stores the array reference as given, so later changes to the caller's array show through
 	 * getBuffer; unlike the constructor, this setter accepts null.
 	 */
 	public void setBuffer(byte[] value) { _buffer = value; }
 	public void setOnComplete(SingleAction<TcpSendCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<TcpSendFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<TcpSendSuccessArgs> value) { _onSuccess = value; }
    public void setState(Object value) { _state = value; }
    public void setTimeout(int value) { _timeout = value; }
}
