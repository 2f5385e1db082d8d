// Stand-in for fm.icelink.webrtc.Vp8Packet of the WebRTC SDK (not in the first commit): one RTP payload of the
// VP8 payload format (RFC 7741: a payload descriptor, then a share of the frame), written from its callers
// Vp8Padep and Vp8Accumulator.
package fm.icelink.webrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Vp8Packet
{
    /** Largest share of a frame in one packet. */
    private static final int MAX_PAYLOAD = 1200;

    private boolean startOfPartition;
    private byte[] payload;
    private byte[] bytes;

    public boolean getStartOfPartition() { return startOfPartition; }
    public byte[] getPayload() { return payload; }
    public byte[] getBytes() { return bytes; }

    /** Reads the descriptor (with its optional extension bytes) and keeps what follows it as the payload. */
    public static Vp8Packet parseBytes(byte[] data)
    {
        int i = 0;
        byte first = data[i++];
        if ((first & 0x80) != 0)
        {
            byte extension = data[i++];
            if ((extension & 0x80) != 0) i += (data[i] & 0x80) != 0 ? 2 : 1; // PictureID, 7 or 15 bits
            if ((extension & 0x40) != 0) i++;                               // TL0PICIDX
            if ((extension & 0x30) != 0) i++;                               // TID / KEYIDX
        }
        Vp8Packet packet = new Vp8Packet();
        packet.startOfPartition = (first & 0x10) != 0;
        packet.payload = Arrays.copyOfRange(data, i, data.length);
        packet.bytes = data;
        return packet;
    }

    /** Splits a frame into packets with a one-byte descriptor; the first starts partition 0. */
    public static Vp8Packet[] packetize(byte[] frame)
    {
        List<Vp8Packet> packets = new ArrayList<Vp8Packet>();
        for (int i = 0; i < frame.length || i == 0; i += MAX_PAYLOAD)
        {
            int n = Math.min(MAX_PAYLOAD, frame.length - i);
            byte[] data = new byte[n + 1];
            data[0] = (byte)(i == 0 ? 0x10 : 0x00);
            System.arraycopy(frame, i, data, 1, n);
            packets.add(parseBytes(data));
            if (n == 0) break;
        }
        return packets.toArray(new Vp8Packet[0]);
    }
}
