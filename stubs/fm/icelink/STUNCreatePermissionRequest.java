// Stand-in for fm.icelink.STUNCreatePermissionRequest of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNCreatePermissionRequest extends STUNCreatePermissionMessage
{
    public STUNCreatePermissionRequest() throws Exception { this(null); }

    public STUNCreatePermissionRequest(byte[] transactionId) throws Exception { super(STUNMessageType.Request, transactionId); }
}
