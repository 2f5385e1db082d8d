/*
 * Wraps a single Candidate for a candidate event; the getter is public and the setter is
 * package-private.
 */
package fm.icelink;

class ICEAgentCandidateArgs extends fm.Dynamic
{
    public ICEAgentCandidateArgs()
    {
    }

    private Candidate _candidate;
    public Candidate getCandidate()
    {
        return _candidate;
    }
    void setCandidate(Candidate value)
    {
        _candidate = value;
    }
}
