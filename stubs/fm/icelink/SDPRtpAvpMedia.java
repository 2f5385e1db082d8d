// Stand-in for fm.icelink.SDPRtpAvpMedia of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** RTP media: the RTP/AVP family of transport protocols, with payload types as formats. */
public class SDPRtpAvpMedia extends SDPMedia
{
    public SDPRtpAvpMedia(String mediaType, int transportPort, String transportProtocol, int[] payloadTypes)
    {
        super(mediaType, transportPort, transportProtocol, join(payloadTypes));
    }

    SDPRtpAvpMedia(String mediaType, int transportPort, String transportProtocol, String formatDescription)
    {
        super(mediaType, transportPort, transportProtocol, formatDescription);
    }

    private static String join(int[] payloadTypes)
    {
        StringBuilder sb = new StringBuilder();
        for (int p : payloadTypes) sb.append(sb.length() == 0 ? "" : " ").append(p);
        return sb.toString();
    }

    /** RTP/AVP and RTP/SAVP are Basic (RFC 3551); the AVPF profiles are Extended (RFC 4585). */
    public static String fromRtpMode(RtpMode mode, boolean secure)
    {
        if (mode == RtpMode.Extended) return secure ? "RTP/SAVPF" : "RTP/AVPF";
        return secure ? "RTP/SAVP" : "RTP/AVP";
    }

    public static RtpMode toRtpMode(String transportProtocol)
    {
        return transportProtocol != null && transportProtocol.toUpperCase().endsWith("F") ? RtpMode.Extended : RtpMode.Basic;
    }
}
