// Stand-in for fm.icelink.ProtocolVersion of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ProtocolVersion
{
    Dtls10, Dtls12
}
