// Stand-in for fm.icelink.STUNAllocationMismatchException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAllocationMismatchException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNAllocationMismatchException() { this(null); }

    public STUNAllocationMismatchException(String description) { super(description); }
}
