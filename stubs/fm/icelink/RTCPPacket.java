// Stand-in for fm.icelink.RTCPPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import java.util.ArrayList;

/**
 * An RTCP packet (RFC 3550, section 6): version, a 5-bit count or format ("first byte"), the
 * packet type and the length in words, then the payload that each subclass reads and writes.
 */
public abstract class RTCPPacket
{
    private byte _firstByte;
    private byte[] _payload = new byte[0];

    protected RTCPPacket() { }

    protected byte getFirstByte() { return _firstByte; }
    protected void setFirstByte(byte value) { _firstByte = (byte)(value & 0x1F); }
    protected byte[] getPayload() { return _payload; }
    protected void setPayload(byte[] value) { _payload = value == null ? new byte[0] : value; }

    protected abstract void serialize();
    protected abstract void deserialize();

    int getPacketType()
    {
        if (this instanceof RTCPSrPacket) return 200;
        if (this instanceof RTCPRrPacket) return 201;
        if (this instanceof RTCPSdesPacket) return 202;
        if (this instanceof RTCPByePacket) return 203;
        if (this instanceof RTCPAppPacket) return 204;
        if (this instanceof RTCPRtpPacket) return 205;
        if (this instanceof RTCPPsPacket) return 206;
        return 0;
    }

    public byte[] getBytes()
    {
        serialize();
        int padded = (_payload.length + 3) / 4 * 4;
        byte[] b = new byte[4 + padded];
        b[0] = (byte)(0x80 | (_firstByte & 0x1F));
        b[1] = (byte)getPacketType();
        b[2] = (byte)((padded / 4) >>> 8);
        b[3] = (byte)(padded / 4);
        System.arraycopy(_payload, 0, b, 4, _payload.length);
        return b;
    }

    public static byte[] getBytesMultiple(RTCPPacket[] packets)
    {
        ByteCollection b = new ByteCollection();
        for (RTCPPacket p : packets) b.addRange(p.getBytes());
        return b.toArray();
    }

    private static RTCPPacket create(int type, int count)
    {
        switch (type)
        {
            case 200: return new RTCPSrPacket();
            case 201: return new RTCPRrPacket();
            case 202: return new RTCPSdesPacket();
            case 203: return new RTCPByePacket();
            case 204: return new RTCPAppPacket();
            case 205: return RTCPRtpPacket.createPacket((byte)count);
            case 206: return RTCPPsPacket.createPacket((byte)count);
            default: return null;
        }
    }

    /** Parses a compound packet; null when the bytes are not RTCP. Unknown packet types are skipped. */
    public static RTCPPacket[] parseBytes(byte[] bytes)
    {
        if (bytes == null || bytes.length < 4) return null;
        ArrayList<RTCPPacket> packets = new ArrayList<RTCPPacket>();
        int pos = 0;
        while (pos + 4 <= bytes.length)
        {
            if ((bytes[pos] & 0xC0) != 0x80) return null;
            int count = bytes[pos] & 0x1F;
            int type = bytes[pos + 1] & 0xFF;
            int length = 4 * BitAssistant.toIntegerFromShortNetwork(bytes, pos + 2);
            if (pos + 4 + length > bytes.length) return null;
            RTCPPacket p = create(type, count);
            if (p != null)
            {
                p._firstByte = (byte)count;
                p._payload = BitAssistant.subArray(bytes, pos + 4, length);
                p.deserialize();
                packets.add(p);
            }
            pos += 4 + length;
        }
        return packets.toArray(new RTCPPacket[0]);
    }
}
