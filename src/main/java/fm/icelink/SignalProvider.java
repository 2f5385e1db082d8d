package fm.icelink;

import fm.Delegate;
import fm.Dynamic;
import fm.SingleAction;

/**
 * Represents a method of conferencing.
 */
public abstract class SignalProvider extends Dynamic {
    private SingleAction<ReceiveCandidateArgs> _receivedCandidate;
    private SingleAction<ReceiveOfferAnswerArgs> _receivedOfferAnswer;
    private String _conferenceId;
    
    /**
     * Creates a new instance of the SignalProvider.
     */   
    public SignalProvider(String conferenceId) {
        setConferenceId(conferenceId);
    }
    
    /**
     * Sets the ID of the conference.
     */
    private void setConferenceId(String value) {
        _conferenceId = value;
    }
    
    /**
     * Returns the handler it was given so the caller can keep it and later pass the same instance
     * to removeReceivedCandidate.
     */
    SingleAction<ReceiveCandidateArgs> addReceivedCandidate(SingleAction<ReceiveCandidateArgs> value) {
        _receivedCandidate = Delegate.<ReceiveCandidateArgs>combine(_receivedCandidate, value);
        return value;
    }
    
    SingleAction<ReceiveOfferAnswerArgs> addReceivedOfferAnswer(SingleAction<ReceiveOfferAnswerArgs> value) {
        _receivedOfferAnswer = Delegate.<ReceiveOfferAnswerArgs>combine(_receivedOfferAnswer, value);
        return value;
    }
    
    /**
     * Gets the ID of the conference.
     */
    public String getConferenceId() {
        return _conferenceId;
    }
    
    public void raiseCandidate(ReceiveCandidateArgs args) {
        // Reads the field once, so the null check and the invoke use the same delegate even if a
        // handler is removed in between.
        SingleAction<ReceiveCandidateArgs> receivedCandidate = _receivedCandidate;
        // With no handlers attached, the candidate is dropped without error.
        if (receivedCandidate != null) {
            receivedCandidate.invoke(args);
        }
    }
    
    public void raiseOfferAnswer(ReceiveOfferAnswerArgs args) {
        SingleAction<ReceiveOfferAnswerArgs> receivedOfferAnswer = _receivedOfferAnswer;
        if (receivedOfferAnswer != null) {
            receivedOfferAnswer.invoke(args);
        }
    }
    
    void removeReceivedCandidate(SingleAction<ReceiveCandidateArgs> value) {
        // Removal needs the same instance that was added; the field may become null when the last
        // handler goes.
        _receivedCandidate = Delegate.<ReceiveCandidateArgs>remove(_receivedCandidate, value);
    }
    
    void removeReceivedOfferAnswer(SingleAction<ReceiveOfferAnswerArgs> value) {
        _receivedOfferAnswer = Delegate.<ReceiveOfferAnswerArgs>remove(_receivedOfferAnswer, value);
    }
    
    /**
     * Called when the signal provider should send a candidate.
     */
    public abstract void sendCandidate(SendCandidateArgs args) throws Exception;
    
    /**
     * Called when the signal provider should send an offer or answer.
     */
    public abstract void sendOfferAnswer(SendOfferAnswerArgs args) throws Exception;
    
    /**
     * Called when the signal provider should start receiving candidates, offers,
     * and answers.
     */
    public abstract void start(StartArgs args) throws Exception;
    
    
    /**
     * Called when the signal provider should stop receiving candidates, offers,
     * and answers.
     */
    public abstract void stop(StopArgs args) throws Exception;
}
