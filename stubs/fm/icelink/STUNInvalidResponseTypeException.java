// Stand-in for fm.icelink.STUNInvalidResponseTypeException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNInvalidResponseTypeException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNInvalidResponseTypeException() { this(null); }

    public STUNInvalidResponseTypeException(String description) { super(description); }
}
