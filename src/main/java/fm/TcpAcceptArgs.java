/*
 * Holds the settings for a TCP accept: a caller state object given at construction and three
 * optional callbacks for completion, failure and success. Each callback is a SingleAction taking
 * its own result type, and each stays null until set.
 */
package fm;

public class TcpAcceptArgs extends Dynamic
{
    /*
     * Fields
     */

	private SingleAction<TcpAcceptCompleteArgs> _onComplete;
    private SingleAction<TcpAcceptFailureArgs> _onFailure;
    private SingleAction<TcpAcceptSuccessArgs> _onSuccess;
    /**
     * Caller value stored exactly as given; nothing in this class reads it.
     */
    private Object _state;


    /*
     * Constructors
     */

	public TcpAcceptArgs(Object state)
	{
		setState(state);
	}


    /*
     * Properties
     */

	public SingleAction<TcpAcceptCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<TcpAcceptFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<TcpAcceptSuccessArgs> getOnSuccess() { return _onSuccess; }
    public Object getState() { return _state; }

	public void setOnComplete(SingleAction<TcpAcceptCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<TcpAcceptFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<TcpAcceptSuccessArgs> value) { _onSuccess = value; }
    public void setState(Object value) { _state = value; }
}
