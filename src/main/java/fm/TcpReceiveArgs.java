/*
 * Holds the settings for a TCP receive: a caller state object, a timeout, and completion, failure
 * and success callbacks that start null.
 */
package fm;

public class TcpReceiveArgs extends Dynamic
{
    /*
     * Fields
     */

	private SingleAction<TcpReceiveCompleteArgs> _onComplete;
    private SingleAction<TcpReceiveFailureArgs> _onFailure;
    private SingleAction<TcpReceiveSuccessArgs> _onSuccess;
    private Object _state;
    private int _timeout;


    /*
     * Constructors
     */

	public TcpReceiveArgs(Object state)
	{
		// The timeout defaults to 0, which getWillTimeout treats as no timeout.
		this(state, 0);
	}

	public TcpReceiveArgs(Object state, int timeout)
	{
		setState(state);
		setTimeout(timeout);
	}


    /*
     * Properties
     */

	public SingleAction<TcpReceiveCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<TcpReceiveFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<TcpReceiveSuccessArgs> getOnSuccess() { return _onSuccess; }
    public Object getState() { return _state; }
    public int getTimeout() { return _timeout; }
    /**
     * Only a positive timeout counts; for example, 0 or -1 gives false.
     */
    public boolean getWillTimeout() { return getTimeout() > 0; }

 	public void setOnComplete(SingleAction<TcpReceiveCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<TcpReceiveFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<TcpReceiveSuccessArgs> value) { _onSuccess = value; }
    public void setState(Object value) { _state = value; }
    public void setTimeout(int value) { _timeout = value; }
}
