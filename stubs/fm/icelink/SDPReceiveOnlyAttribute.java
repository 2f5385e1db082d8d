// Stand-in for fm.icelink.SDPReceiveOnlyAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPReceiveOnlyAttribute extends SDPAttribute
{
    public SDPReceiveOnlyAttribute() { super("recvonly"); }
}
