// Stand-in for fm.icelink.CandidateMode of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum CandidateMode
{
    Early, Late
}
