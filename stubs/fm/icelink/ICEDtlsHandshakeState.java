// Stand-in for fm.icelink.ICEDtlsHandshakeState of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum ICEDtlsHandshakeState
{
    Inactive, Running, Finished, Failed
}
