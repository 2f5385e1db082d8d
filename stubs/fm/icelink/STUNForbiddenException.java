// Stand-in for fm.icelink.STUNForbiddenException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNForbiddenException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNForbiddenException() { this(null); }

    public STUNForbiddenException(String description) { super(description); }
}
