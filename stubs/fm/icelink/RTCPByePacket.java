// Stand-in for fm.icelink.RTCPByePacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.Encoding;

/** A goodbye packet (RFC 3550, section 6.6): the sources leaving and an optional reason. */
public class RTCPByePacket extends RTCPPacket
{
    private long[] _synchronizationAndContributingSources = new long[0];
    private String _reasonForLeaving;

    public RTCPByePacket() { }

    public RTCPByePacket(long[] sources) { setSynchronizationAndContributingSources(sources); }

    public long[] getSynchronizationAndContributingSources() { return _synchronizationAndContributingSources; }
    public void setSynchronizationAndContributingSources(long[] value) { _synchronizationAndContributingSources = value == null ? new long[0] : value; }
    public String getReasonForLeaving() { return _reasonForLeaving; }
    public void setReasonForLeaving(String value) { _reasonForLeaving = value; }

    @Override
    protected void serialize()
    {
        setFirstByte((byte)_synchronizationAndContributingSources.length);
        ByteCollection b = new ByteCollection();
        for (long s : _synchronizationAndContributingSources) b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(s));
        if (_reasonForLeaving != null)
        {
            byte[] text = Encoding.getUTF8().getBytes(_reasonForLeaving);
            int n = Math.min(255, text.length);
            b.add((byte)n);
            b.addRange(text, 0, n);
        }
        setPayload(b.toArray());
    }

    @Override
    protected void deserialize()
    {
        byte[] p = getPayload();
        int count = Math.min(getFirstByte(), p.length / 4);
        _synchronizationAndContributingSources = new long[count];
        for (int i = 0; i < count; i++) _synchronizationAndContributingSources[i] = BitAssistant.toLongFromIntegerNetwork(p, 4 * i);
        int pos = 4 * count;
        if (pos < p.length)
        {
            int n = Math.min(p[pos] & 0xFF, p.length - pos - 1);
            _reasonForLeaving = Encoding.getUTF8().getString(p, pos + 1, n);
        }
    }
}
