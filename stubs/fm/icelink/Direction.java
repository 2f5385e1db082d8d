// Stand-in for fm.icelink.Direction of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum Direction
{
    SendReceive, SendOnly, ReceiveOnly, Inactive
}
