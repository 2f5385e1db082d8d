// Stand-in for fm.icelink.RTPPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** An RTP packet (RFC 3550, section 5.1): the fixed header, CSRCs, an optional extension, the payload. */
public class RTPPacket
{
    private boolean _marker;
    private boolean _padding;
    private byte _payloadType;
    private int _sequenceNumber;
    private long _timestamp;
    private long _synchronizationSource;
    private long[] _contributingSources = new long[0];
    private int _extensionProfile;
    private byte[] _extension;
    private byte[] _payload = new byte[0];

    public RTPPacket() { }

    public RTPPacket(byte[] payload) { _payload = payload; }

    public boolean getMarker() { return _marker; }
    public void setMarker(boolean value) { _marker = value; }
    public boolean getPadding() { return _padding; }
    public void setPadding(boolean value) { _padding = value; }
    public byte getPayloadType() { return _payloadType; }
    public void setPayloadType(int value) { _payloadType = (byte)(value & 0x7F); }
    public int getSequenceNumber() { return _sequenceNumber; }
    public void setSequenceNumber(int value) { _sequenceNumber = value & 0xFFFF; }
    public long getTimestamp() { return _timestamp; }
    public void setTimestamp(long value) { _timestamp = value & 0xFFFFFFFFL; }
    public long getSynchronizationSource() { return _synchronizationSource; }
    public void setSynchronizationSource(long value) { _synchronizationSource = value & 0xFFFFFFFFL; }
    public long[] getContributingSources() { return _contributingSources; }
    public void setContributingSources(long[] value) { _contributingSources = value == null ? new long[0] : value; }
    public byte[] getPayload() { return _payload; }
    public void setPayload(byte[] value) { _payload = value; }

    /** How far b is ahead of a, with 16-bit wrap-around (negative when behind). */
    public static int getSequenceNumberDelta(int b, int a)
    {
        int d = (b - a) & 0xFFFF;
        return d >= 0x8000 ? d - 0x10000 : d;
    }

    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add((byte)(0x80 | (_padding ? 0x20 : 0) | (_extension != null ? 0x10 : 0) | _contributingSources.length));
        b.add((byte)((_marker ? 0x80 : 0) | (_payloadType & 0x7F)));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_sequenceNumber));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_timestamp));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_synchronizationSource));
        for (long csrc : _contributingSources) b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(csrc));
        if (_extension != null)
        {
            b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_extensionProfile));
            b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_extension.length / 4));
            b.addRange(_extension);
        }
        b.addRange(_payload);
        return b.toArray();
    }

    /** Null when the bytes are not an RTP version 2 packet. */
    public static RTPPacket parseBytes(byte[] bytes)
    {
        if (bytes == null || bytes.length < 12 || (bytes[0] & 0xC0) != 0x80) return null;
        RTPPacket p = new RTPPacket();
        p._padding = (bytes[0] & 0x20) != 0;
        int csrcCount = bytes[0] & 0x0F;
        p._marker = (bytes[1] & 0x80) != 0;
        p._payloadType = (byte)(bytes[1] & 0x7F);
        p._sequenceNumber = BitAssistant.toIntegerFromShortNetwork(bytes, 2);
        p._timestamp = BitAssistant.toLongFromIntegerNetwork(bytes, 4);
        p._synchronizationSource = BitAssistant.toLongFromIntegerNetwork(bytes, 8);
        int pos = 12;
        if (bytes.length < pos + 4 * csrcCount) return null;
        p._contributingSources = new long[csrcCount];
        for (int i = 0; i < csrcCount; i++, pos += 4) p._contributingSources[i] = BitAssistant.toLongFromIntegerNetwork(bytes, pos);
        if ((bytes[0] & 0x10) != 0)
        {
            if (bytes.length < pos + 4) return null;
            p._extensionProfile = BitAssistant.toIntegerFromShortNetwork(bytes, pos);
            int words = BitAssistant.toIntegerFromShortNetwork(bytes, pos + 2);
            if (bytes.length < pos + 4 + 4 * words) return null;
            p._extension = BitAssistant.subArray(bytes, pos + 4, 4 * words);
            pos += 4 + 4 * words;
        }
        int end = bytes.length;
        if (p._padding && end > pos) end -= bytes[end - 1] & 0xFF;
        if (end < pos) return null;
        p._payload = BitAssistant.subArray(bytes, pos, end - pos);
        return p;
    }

    /** The length of the fixed header (RFC 3550, section 5.1), without CSRCs or extension. */
    public static int getHeaderLength() { return 12; }

    /** The packet in the first length bytes. */
    public static RTPPacket parseBytes(byte[] bytes, int length) { return parseBytes(BitAssistant.subArray(bytes, 0, length)); }
}
