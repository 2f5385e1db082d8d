// Stand-in for fm.icelink.STUNExceptionCreationDelegate of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public abstract class STUNExceptionCreationDelegate
{
    public abstract STUNException invoke(STUNExceptionCreationArgs args);
}
