/*
 * Holds the settings for a TCP connect: the target IP address string and port, a caller state
 * object, and a timeout. It also holds completion, failure and success callbacks, which start
 * null. Both constructors fill the fields through the setters.
 */
package fm;

public class TcpConnectArgs extends Dynamic
{
    /*
     * Fields
     */

	private String _ipAddress;
    private SingleAction<TcpConnectCompleteArgs> _onComplete;
    private SingleAction<TcpConnectFailureArgs> _onFailure;
    private SingleAction<TcpConnectSuccessArgs> _onSuccess;
    private int _port;
    private Object _state;
    /**
     * No unit is fixed here; this class uses only whether the value is positive.
     */
    private int _timeout;


    /*
     * Constructors
     */

	public TcpConnectArgs(String ipAddress, int port, Object state)
	{
		// Passes a timeout of 0, so getWillTimeout reports false.
		this(ipAddress, port, state, 0);
	}

	public TcpConnectArgs(String ipAddress, int port, Object state, int timeout)
	{
		setIPAddress(ipAddress);
		setPort(port);
		setState(state);
		setTimeout(timeout);
	}


    /*
     * Properties
     */

	public String getIPAddress() { return _ipAddress; }
	public SingleAction<TcpConnectCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<TcpConnectFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<TcpConnectSuccessArgs> getOnSuccess() { return _onSuccess; }
	public int getPort() { return _port; }
	public Object getState() { return _state; }
	public int getTimeout() { return _timeout; }
	/**
	 * True only for a positive timeout; 0 and negative values both give false.
	 */
	public boolean getWillTimeout() { return getTimeout() > 0; }

 	public void setIPAddress(String value) { _ipAddress = value; }
 	public void setOnComplete(SingleAction<TcpConnectCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<TcpConnectFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<TcpConnectSuccessArgs> value) { _onSuccess = value; }
	public void setPort(int value) { _port = value; }
	public void setState(Object value) { _state = value; }
	public void setTimeout(int value) { _timeout = value; }
}
