// Stand-in for fm.icelink.SendCandidateArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class SendCandidateArgs extends fm.Dynamic
{
    private Candidate _candidate;
    public Candidate getCandidate() { return _candidate; }
    public void setCandidate(Candidate value) { _candidate = value; }
    private String _peerId;
    public String getPeerId() { return _peerId; }
    public void setPeerId(String value) { _peerId = value; }
    private Object _peerState;
    public Object getPeerState() { return _peerState; }
    public void setPeerState(Object value) { _peerState = value; }
}
