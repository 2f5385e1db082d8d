// Stand-in for fm.icelink.OfferAnswer of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** An SDP offer or answer as the peers exchange it. */
public class OfferAnswer
{
    private boolean _isOffer;
    private String _sdpMessage;
    private String _tieBreaker;

    public OfferAnswer() { }

    public static OfferAnswer fromJson(String json) throws Exception { return Serializer.deserializeOfferAnswer(json); }
    public static String toJson(OfferAnswer offerAnswer) { return Serializer.serializeOfferAnswer(offerAnswer); }
    public String toJson() { return toJson(this); }

    public boolean getIsOffer() { return _isOffer; }
    public void setIsOffer(boolean value) { _isOffer = value; }
    public String getSdpMessage() { return _sdpMessage; }
    public void setSdpMessage(String value) { _sdpMessage = value; }
    public String getTieBreaker() { return _tieBreaker; }
    public void setTieBreaker(String value) { _tieBreaker = value; }
}
