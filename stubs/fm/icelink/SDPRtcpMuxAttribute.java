// Stand-in for fm.icelink.SDPRtcpMuxAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPRtcpMuxAttribute extends SDPAttribute
{
    public SDPRtcpMuxAttribute() { super("rtcp-mux"); }
}
