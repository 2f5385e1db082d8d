// Stand-in for fm.icelink.ICECandidatePairState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICECandidatePairState
{
    Waiting, InProgress, Succeeded, Failed
}
