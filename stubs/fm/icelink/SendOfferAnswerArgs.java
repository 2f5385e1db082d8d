// Stand-in for fm.icelink.SendOfferAnswerArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class SendOfferAnswerArgs extends fm.Dynamic
{
    private String _peerId;
    public String getPeerId() { return _peerId; }
    public void setPeerId(String value) { _peerId = value; }
    private Object _peerState;
    public Object getPeerState() { return _peerState; }
    public void setPeerState(Object value) { _peerState = value; }
    private OfferAnswer _offerAnswer;
    public OfferAnswer getOfferAnswer() { return _offerAnswer; }
    public void setOfferAnswer(OfferAnswer value) { _offerAnswer = value; }
}
