// Stand-in for fm.icelink.STUNAllocationQuotaReachedException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAllocationQuotaReachedException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNAllocationQuotaReachedException() { this(null); }

    public STUNAllocationQuotaReachedException(String description) { super(description); }
}
