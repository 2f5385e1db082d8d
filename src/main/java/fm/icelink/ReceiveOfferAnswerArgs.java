package fm.icelink;

/**
 * The offer/answer received event data.
 */
public class ReceiveOfferAnswerArgs {

    /**
     * Constructs a ReceiveOfferAnswerArgs.
     */
    public ReceiveOfferAnswerArgs(OfferAnswer offerAnswer, String peerId) {

        // Peer state defaults to null when not supplied.
        this(offerAnswer, peerId, null);

    }

    /**
     * Constructs a ReceiveOfferAnswerArgs.
     */
    public ReceiveOfferAnswerArgs(OfferAnswer offerAnswer, String peerId, Object peerState) {
        setOfferAnswer(offerAnswer);
        setPeerId(peerId);
        // All three values are stored unchecked and stay replaceable through the public setters.
        setPeerState(peerState);
    }

    /**
     * Gets the received offer or answer.
     */
    public OfferAnswer getOfferAnswer() {

        return _offerAnswer;

    }

    /**
     * Gets the peer ID.
     */
    public String getPeerId() {

        return _peerId;

    }

    /**
     * Gets the peer state.
     */
    public Object getPeerState() {

        return _peerState;

    }

    /**
     * Sets the received offer or answer.
     *
     * @param value The offer or answer.
     */
    public void setOfferAnswer(OfferAnswer value) {

        _offerAnswer = value;

    }

    /**
     * Sets the peer ID.
     *
     * @param value The peer ID.
     */
    public void setPeerId(String value) {

        _peerId = value;

    }

    /**
     * Sets the peer state.
     *
     * @param value The peer state.
     */
    public void setPeerState(Object value) {

        _peerState = value;

    }

    private OfferAnswer _offerAnswer;

    private String _peerId;

    /**
     * Peer state is an opaque object that is only stored and returned, never read here.
     */
    private Object _peerState;

}
