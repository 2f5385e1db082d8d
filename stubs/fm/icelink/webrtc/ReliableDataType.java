// Stand-in for fm.icelink.webrtc.ReliableDataType of the WebRTC SDK (not in the first commit): whether a reliable
// data channel message is text or binary, written from ReliableDataReceiveArgs.
package fm.icelink.webrtc;

public enum ReliableDataType
{
    String, Binary
}
