// Stand-in for fm.icelink.STUNInsufficientCapacityException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNInsufficientCapacityException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNInsufficientCapacityException() { this(null); }

    public STUNInsufficientCapacityException(String description) { super(description); }
}
