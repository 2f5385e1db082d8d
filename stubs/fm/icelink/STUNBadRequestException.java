// Stand-in for fm.icelink.STUNBadRequestException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNBadRequestException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNBadRequestException() { this(null); }

    public STUNBadRequestException(String description) { super(description); }
}
