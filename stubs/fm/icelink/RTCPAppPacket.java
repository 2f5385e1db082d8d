// Stand-in for fm.icelink.RTCPAppPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** An application-defined packet (RFC 3550, section 6.7): subtype, source, four-byte name, data. */
public class RTCPAppPacket extends RTCPPacket
{
    private long _synchronizationSource;
    private byte[] _name = new byte[4];
    private byte[] _data = new byte[0];

    public RTCPAppPacket() { }

    public int getSubtype() { return getFirstByte(); }
    public void setSubtype(int value) { setFirstByte((byte)value); }
    public long getSynchronizationSource() { return _synchronizationSource; }
    public void setSynchronizationSource(long value) { _synchronizationSource = value; }
    public byte[] getName() { return _name; }
    public void setName(byte[] value) { _name = value; }
    public byte[] getData() { return _data; }
    public void setData(byte[] value) { _data = value == null ? new byte[0] : value; }

    @Override
    protected void serialize()
    {
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_synchronizationSource));
        b.addRange(java.util.Arrays.copyOf(_name, 4));
        b.addRange(_data);
        setPayload(b.toArray());
    }

    @Override
    protected void deserialize()
    {
        byte[] p = getPayload();
        if (p.length < 8) return;
        _synchronizationSource = BitAssistant.toLongFromIntegerNetwork(p, 0);
        _name = BitAssistant.subArray(p, 4, 4);
        _data = BitAssistant.subArray(p, 8, p.length - 8);
    }
}
