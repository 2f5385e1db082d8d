// Stand-in for fm.icelink.webrtc.Vp8Fragment of the WebRTC SDK (not in the first commit): one RTP packet's share
// of a VP8 frame, written from its callers Vp8Accumulator and Vp8FragmentedPacket.
package fm.icelink.webrtc;

public class Vp8Fragment
{
    private boolean first;
    private boolean last;
    private int sequenceNumber;
    private byte[] data;

    public boolean getFirst() { return first; }
    public void setFirst(boolean value) { first = value; }
    public boolean getLast() { return last; }
    public void setLast(boolean value) { last = value; }
    public int getSequenceNumber() { return sequenceNumber; }
    public void setSequenceNumber(int value) { sequenceNumber = value; }
    public byte[] getData() { return data; }
    public void setData(byte[] value) { data = value; }
}
