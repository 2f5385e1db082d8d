// Stand-in for fm.icelink.STUNRoleConflictException of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNRoleConflictException extends STUNException
{
    private static final long serialVersionUID = 1L;
    private STUNIceControlledAttribute _iceControlled;
    private STUNIceControllingAttribute _iceControlling;

    public STUNRoleConflictException(String description, STUNIceControlledAttribute iceControlled, STUNIceControllingAttribute iceControlling)
    {
        super(description);
        _iceControlled = iceControlled;
        _iceControlling = iceControlling;
    }

    public STUNIceControlledAttribute getIceControlled() { return _iceControlled; }
    public STUNIceControllingAttribute getIceControlling() { return _iceControlling; }
}
