// Stand-in for fm.icelink.SDPInactiveAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPInactiveAttribute extends SDPAttribute
{
    public SDPInactiveAttribute() { super("inactive"); }
}
