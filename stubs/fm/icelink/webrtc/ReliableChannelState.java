// Stand-in for fm.icelink.webrtc.ReliableChannelState of the WebRTC SDK (not in the first commit): where a
// reliable data channel is in its DCEP open handshake, written from ReliableDataManager.
package fm.icelink.webrtc;

public enum ReliableChannelState
{
    Closed, Requested, Open
}
