/*
 * Abstract base carrying a TcpSocket and a caller state object. Its protected constructor leaves
 * both null, so they are filled through the setters.
 */
package fm;

public abstract class TcpOutputArgs extends Dynamic
{
    /*
     * Fields
     */

	private TcpSocket _socket;
    private Object _state;


    /*
     * Constructors
     */

	protected TcpOutputArgs()
	{
	}


    /*
     * Properties
     */

	public TcpSocket getSocket() { return _socket; }
    public Object getState() { return _state; }

	public void setSocket(TcpSocket value) { _socket = value; }
    public void setState(Object value) { _state = value; }
}
