package fm.icelink;

/**
 * The remote candidate received event data.
 */
public class ReceiveCandidateArgs {

    /**
     * Constructs a ReceiveCandidateArgs.
     */
    public ReceiveCandidateArgs(Candidate candidate, String peerId) {
        // Both values are stored as given; neither is checked for null. The setters are public, so
        // handlers may replace them.
        setCandidate(candidate);
        setPeerId(peerId);
    }

    /**
     * Gets the received candidate.
     */
    public Candidate getCandidate() {

        return _candidate;

    }

    /**
     * Gets the peer ID.
     */
    public String getPeerId() {

        return _peerId;

    }

    /**
     * Sets the received candidate.
     *
     * @param value The candidate.
     */
    public void setCandidate(Candidate value) {

        _candidate = value;

    }

    /**
     * Sets the peer ID.
     *
     * @param value The peer ID.
     */
    public void setPeerId(String value) {

        _peerId = value;

    }

    private Candidate _candidate;

    private String _peerId;

}
