// Stand-in for fm.icelink.RTCPFeedbackPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** A feedback packet (RFC 4585, section 6.1): sender and media SSRCs, then the FCI. */
public abstract class RTCPFeedbackPacket extends RTCPPacket
{
    private long _packetSenderSynchronizationSource;
    private long _mediaSourceSynchronizationSource;
    private byte[] _fciPayload = new byte[0];

    protected RTCPFeedbackPacket(byte feedbackMessageType) { setFirstByte(feedbackMessageType); }

    public long getPacketSenderSynchronizationSource() { return _packetSenderSynchronizationSource; }
    public void setPacketSenderSynchronizationSource(long value) { _packetSenderSynchronizationSource = value; }
    public long getMediaSourceSynchronizationSource() { return _mediaSourceSynchronizationSource; }
    public void setMediaSourceSynchronizationSource(long value) { _mediaSourceSynchronizationSource = value; }
    protected byte[] getFCIPayload() { return _fciPayload; }
    protected void setFCIPayload(byte[] value) { _fciPayload = value == null ? new byte[0] : value; }

    protected abstract void serializeFCI();
    protected abstract void deserializeFCI();

    @Override
    protected void serialize()
    {
        serializeFCI();
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_packetSenderSynchronizationSource));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_mediaSourceSynchronizationSource));
        b.addRange(_fciPayload);
        setPayload(b.toArray());
    }

    @Override
    protected void deserialize()
    {
        byte[] p = getPayload();
        if (p.length < 8) return;
        _packetSenderSynchronizationSource = BitAssistant.toLongFromIntegerNetwork(p, 0);
        _mediaSourceSynchronizationSource = BitAssistant.toLongFromIntegerNetwork(p, 4);
        _fciPayload = BitAssistant.subArray(p, 8, p.length - 8);
        deserializeFCI();
    }
}
