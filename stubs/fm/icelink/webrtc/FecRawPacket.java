// Stand-in for fm.icelink.webrtc.FecRawPacket of the WebRTC SDK (not in the first commit): a packet buffer (an MTU's
// worth unless given) and the length used of it, written from its callers (FrameGenerator, FecReceiver's users).
package fm.icelink.webrtc;

public class FecRawPacket
{
    private final byte[] _data;
    private int _length;

    public FecRawPacket()
    {
        this(new byte[1500], 0);
    }

    public FecRawPacket(byte[] data, int length)
    {
        _data = data;
        _length = length;
    }

    public byte[] getData() { return _data; }
    public int getLength() { return _length; }
    public void setLength(int value) { _length = value; }
}
