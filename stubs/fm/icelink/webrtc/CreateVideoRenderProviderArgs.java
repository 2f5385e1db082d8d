// Stand-in for fm.icelink.webrtc.CreateVideoRenderProviderArgs of the WebRTC SDK (not in the first commit): what a stream hands to the
// local media stream's render-provider factory for one remote peer, written from its callers.
package fm.icelink.webrtc;

public class CreateVideoRenderProviderArgs
{
    private String _peerId;
    private Object _peerState;

    public String getPeerId() { return _peerId; }
    public void setPeerId(String value) { _peerId = value; }
    public Object getPeerState() { return _peerState; }
    public void setPeerState(Object value) { _peerState = value; }
}
