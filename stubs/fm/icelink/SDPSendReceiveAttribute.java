// Stand-in for fm.icelink.SDPSendReceiveAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPSendReceiveAttribute extends SDPAttribute
{
    public SDPSendReceiveAttribute() { super("sendrecv"); }
}
