// Stand-in for fm.icelink.SDPCandidateType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** The candidate types of RFC 5245, section 15.1. */
public class SDPCandidateType
{
    public static String getHost() { return "host"; }
    public static String getServerReflexive() { return "srflx"; }
    public static String getPeerReflexive() { return "prflx"; }
    public static String getRelayed() { return "relay"; }

    public static String getCandidateTypeForCandidate(ICECandidate candidate)
    {
        if (candidate instanceof ICEUdpServerReflexiveCandidate) return getServerReflexive();
        if (candidate instanceof ICEUdpPeerReflexiveCandidate) return getPeerReflexive();
        if (candidate instanceof ICEUdpRelayedCandidate || candidate instanceof ICETcpRelayedCandidate) return getRelayed();
        return getHost();
    }
}
