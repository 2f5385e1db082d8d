// Stand-in for fm.icelink.CandidateType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum CandidateType
{
    Private, Public, Relay
}
