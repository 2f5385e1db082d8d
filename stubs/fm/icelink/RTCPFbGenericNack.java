// Stand-in for fm.icelink.RTCPFbGenericNack of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

/** One generic NACK (RFC 4585, section 6.2.1): a packet ID and a bitmask of the 16 that follow. */
public class RTCPFbGenericNack
{
    private int _packetId;
    private int _bitmask;
    private final boolean[] _handled = new boolean[17];

    public RTCPFbGenericNack() { }

    public RTCPFbGenericNack(int packetId, int bitmask) { _packetId = packetId; _bitmask = bitmask; }

    public int getPacketId() { return _packetId; }
    public void setPacketId(int value) { _packetId = value; }

    /** True when packet ID + plus (1..16) is reported lost. */
    public boolean getLostPacketIdPlus(int plus) { return plus >= 1 && plus <= 16 && (_bitmask & (1 << (plus - 1))) != 0; }
    public void setLostPacketIdPlus(int plus, boolean lost) { if (lost) _bitmask |= 1 << (plus - 1); else _bitmask &= ~(1 << (plus - 1)); }

    public boolean getLostPacketIdPlusHandled(int plus) { return _handled[plus]; }
    public void setLostPacketIdPlusHandled(int plus, boolean value) { _handled[plus] = value; }

    public byte[] getBytes()
    {
        byte[] b = new byte[4];
        System.arraycopy(BitAssistant.getShortBytesFromIntegerNetwork(_packetId), 0, b, 0, 2);
        System.arraycopy(BitAssistant.getShortBytesFromIntegerNetwork(_bitmask), 0, b, 2, 2);
        return b;
    }

    public static RTCPFbGenericNack parseBytes(byte[] bytes, int offset)
    {
        return new RTCPFbGenericNack(BitAssistant.toIntegerFromShortNetwork(bytes, offset), BitAssistant.toIntegerFromShortNetwork(bytes, offset + 2));
    }
}
