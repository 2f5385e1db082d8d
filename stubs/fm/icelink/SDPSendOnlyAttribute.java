// Stand-in for fm.icelink.SDPSendOnlyAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPSendOnlyAttribute extends SDPAttribute
{
    public SDPSendOnlyAttribute() { super("sendonly"); }
}
