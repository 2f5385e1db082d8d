// Stand-in for fm.icelink.StreamProtocol of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum StreamProtocol
{
    Rtp, Sctp
}
