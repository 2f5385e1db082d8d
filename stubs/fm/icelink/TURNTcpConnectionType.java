// Stand-in for fm.icelink.TURNTcpConnectionType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum TURNTcpConnectionType
{
    Unknown, Control, ClientData
}
