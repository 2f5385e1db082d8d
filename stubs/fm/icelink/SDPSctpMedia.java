// Stand-in for fm.icelink.SDPSctpMedia of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** SCTP over DTLS media (draft-ietf-mmusic-sctp-sdp). */
public class SDPSctpMedia extends SDPMedia
{
    public SDPSctpMedia(String mediaType, int transportPort, String transportProtocol, String formatDescription)
    {
        super(mediaType, transportPort, transportProtocol, formatDescription);
    }

    public static String getDtlsSctpTransportProtocol() { return "DTLS/SCTP"; }
}
