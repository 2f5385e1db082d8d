// Stand-in for fm.icelink.STUNInvalidTransactionIdException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNInvalidTransactionIdException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNInvalidTransactionIdException() { this(null); }

    public STUNInvalidTransactionIdException(String description) { super(description); }
}
