// Stand-in for fm.icelink.STUNInvalidErrorCodeException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNInvalidErrorCodeException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNInvalidErrorCodeException() { this(null); }

    public STUNInvalidErrorCodeException(String description) { super(description); }
}
