// Stand-in for fm.icelink.webrtc.FecRedPacket of the WebRTC SDK (not in the first commit): an RTP packet in the RED
// format (RFC 2198, one block) that a FecProducer builds, written from its callers (RemoteVideoRenderProvider,
// FecProducerTest).
package fm.icelink.webrtc;

public class FecRedPacket
{
    private final byte[] _data;
    private final int _length;

    public FecRedPacket(byte[] data, int length)
    {
        _data = data;
        _length = length;
    }

    public byte[] getData() { return _data; }
    public int getLength() { return _length; }
}
