// Stand-in for fm.icelink.Candidate of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** An ICE candidate as the peers exchange it: an SDP candidate attribute and its media index. */
public class Candidate
{
    private String _sdpCandidateAttribute;
    private fm.NullableInteger _sdpMediaIndex = new fm.NullableInteger();

    public Candidate() { }

    public static Candidate fromJson(String json) throws Exception { return Serializer.deserializeCandidate(json); }
    public static String toJson(Candidate candidate) { return Serializer.serializeCandidate(candidate); }
    public String toJson() { return toJson(this); }

    /** Type preferences of RFC 5245, section 4.1.2.2. */
    public static byte getHostTypePreference() { return 126; }
    public static byte getPeerReflexiveTypePreference() { return 110; }
    public static byte getServerReflexiveTypePreference() { return 100; }
    public static byte getRelayTypePreference() { return 0; }

    /** From the attribute's "typ": host is Private, relay is Relay, the reflexive ones are Public. */
    public CandidateType getType()
    {
        String[] tokens = _sdpCandidateAttribute == null ? new String[0] : _sdpCandidateAttribute.trim().split("\\s+");
        for (int i = 0; i + 1 < tokens.length; i++)
        {
            if (!tokens[i].equals("typ")) continue;
            if (tokens[i + 1].equals("host")) return CandidateType.Private;
            if (tokens[i + 1].equals("relay")) return CandidateType.Relay;
            return CandidateType.Public;
        }
        return CandidateType.Private;
    }

    public String getSdpCandidateAttribute() { return _sdpCandidateAttribute; }
    public void setSdpCandidateAttribute(String value) { _sdpCandidateAttribute = value; }
    public fm.NullableInteger getSdpMediaIndex() { return _sdpMediaIndex; }
    public void setSdpMediaIndex(fm.NullableInteger value) { _sdpMediaIndex = value; }
}
