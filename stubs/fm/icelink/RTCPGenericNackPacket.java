// Stand-in for fm.icelink.RTCPGenericNackPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.ByteCollection;

/** A generic NACK feedback packet (RFC 4585, section 6.2.1). */
public class RTCPGenericNackPacket extends RTCPRtpPacket
{
    private RTCPFbGenericNack[] _genericNACKs = new RTCPFbGenericNack[0];

    public RTCPGenericNackPacket() { super((byte)1); }

    public RTCPFbGenericNack[] getGenericNACKs() { return _genericNACKs; }
    public void setGenericNACKs(RTCPFbGenericNack[] value) { _genericNACKs = value == null ? new RTCPFbGenericNack[0] : value; }

    @Override
    protected void serializeFCI()
    {
        ByteCollection b = new ByteCollection();
        for (RTCPFbGenericNack n : _genericNACKs) b.addRange(n.getBytes());
        setFCIPayload(b.toArray());
    }

    @Override
    protected void deserializeFCI()
    {
        byte[] f = getFCIPayload();
        _genericNACKs = new RTCPFbGenericNack[f.length / 4];
        for (int i = 0; i < _genericNACKs.length; i++) _genericNACKs[i] = RTCPFbGenericNack.parseBytes(f, 4 * i);
    }

    public void addGenericNACK(RTCPFbGenericNack nack)
    {
        RTCPFbGenericNack[] n = java.util.Arrays.copyOf(_genericNACKs, _genericNACKs.length + 1);
        n[n.length - 1] = nack;
        _genericNACKs = n;
    }
}
