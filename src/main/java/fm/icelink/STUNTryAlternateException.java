/*
 * Error type derived from STUNException that holds the alternate-server attribute given at
 * construction; it is read through getAlternateServer and cannot be changed later because its
 * setter is private.
 */
package fm.icelink;

public class STUNTryAlternateException extends STUNException
{
    private static final long serialVersionUID = 1L;
    private STUNAlternateServerAttribute _alternateServer;

    public STUNTryAlternateException(STUNAlternateServerAttribute alternateServer) {
        // Passes a null description to the two-argument constructor.
        this(null, alternateServer);
    }

    public STUNTryAlternateException(String description, STUNAlternateServerAttribute alternateServer) {
        super(description);

        setAlternateServer(alternateServer);
    }

    private void setAlternateServer(STUNAlternateServerAttribute value) {
        _alternateServer = value;
    }

    public STUNAlternateServerAttribute getAlternateServer() {
        return _alternateServer;
    }
}
