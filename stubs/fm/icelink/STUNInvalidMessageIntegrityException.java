// Stand-in for fm.icelink.STUNInvalidMessageIntegrityException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNInvalidMessageIntegrityException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNInvalidMessageIntegrityException() { this(null); }

    public STUNInvalidMessageIntegrityException(String description) { super(description); }
}
