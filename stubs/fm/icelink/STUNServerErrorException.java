// Stand-in for fm.icelink.STUNServerErrorException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNServerErrorException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNServerErrorException() { this(null); }

    public STUNServerErrorException(String description) { super(description); }
}
