// Stand-in for fm.icelink.webrtc.H264Packet of the WebRTC SDK (not in the first commit): one RTP payload of the
// H.264 payload format (RFC 6184: a single NAL unit, a STAP-A aggregate, or an FU-A fragment), written from its
// callers H264Frame, H264Accumulator and H264Padep.
package fm.icelink.webrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class H264Packet
{
    /** Largest payload that goes out as one packet; a larger NAL unit is sent as FU-A fragments. */
    private static final int MAX_PAYLOAD = 1200;

    private int naluType;
    private boolean fragmentStart;
    private boolean last;
    private int sequenceNumber;
    private H264Nalu[] nalus;
    private byte[] bytes;

    public int getNaluType() { return naluType; }
    public boolean getFragmentStart() { return fragmentStart; }
    public H264Nalu[] getNalus() { return nalus; }
    public byte[] getBytes() { return bytes; }
    public boolean getLast() { return last; }
    public void setLast(boolean value) { last = value; }
    public int getSequenceNumber() { return sequenceNumber; }
    public void setSequenceNumber(int value) { sequenceNumber = value; }

    /**
     * A single NAL unit gives itself; STAP-A (24) its aggregated units; FU-A (28) one unit whose header is
     * rebuilt from the FU indicator and FU header, and whose payload is this fragment's share.
     */
    public static H264Packet parseBytes(byte[] payload)
    {
        H264Packet packet = new H264Packet();
        packet.bytes = payload;
        packet.naluType = payload[0] & H264Nalu.getTypeMask();
        List<H264Nalu> nalus = new ArrayList<H264Nalu>();
        if (packet.naluType == 24)
        {
            int i = 1;
            while (i + 2 <= payload.length)
            {
                int size = ((payload[i] & 0xFF) << 8) | (payload[i + 1] & 0xFF);
                i += 2;
                nalus.add(new H264Nalu(payload[i], Arrays.copyOfRange(payload, i + 1, i + size)));
                i += size;
            }
        }
        else if (packet.naluType == 28)
        {
            packet.fragmentStart = (payload[1] & 0x80) != 0;
            byte header = (byte)((payload[0] & 0xE0) | (payload[1] & H264Nalu.getTypeMask()));
            nalus.add(new H264Nalu(header, Arrays.copyOfRange(payload, 2, payload.length)));
        }
        else
        {
            nalus.add(new H264Nalu(payload[0], Arrays.copyOfRange(payload, 1, payload.length)));
        }
        packet.nalus = nalus.toArray(new H264Nalu[0]);
        return packet;
    }

    /**
     * Splits an Annex B buffer at its start codes; each NAL unit goes out whole or, when larger than
     * MAX_PAYLOAD, as FU-A fragments. Only non-interleaved packetization (mode 0 or 1) is known.
     */
    public static H264Packet[] packetize(byte[] buffer, int packetizationMode) throws Exception
    {
        if (packetizationMode != 0 && packetizationMode != 1)
        {
            throw new Exception("Unsupported H.264 packetization mode " + packetizationMode + ".");
        }
        List<H264Packet> packets = new ArrayList<H264Packet>();
        for (byte[] nal : splitAnnexB(buffer))
        {
            if (nal.length <= MAX_PAYLOAD)
            {
                packets.add(parseBytes(nal));
                continue;
            }
            byte indicator = (byte)((nal[0] & 0xE0) | 28);
            for (int i = 1; i < nal.length; i += MAX_PAYLOAD - 2)
            {
                int n = Math.min(MAX_PAYLOAD - 2, nal.length - i);
                byte[] fu = new byte[n + 2];
                fu[0] = indicator;
                fu[1] = (byte)((nal[0] & H264Nalu.getTypeMask()) | (i == 1 ? 0x80 : 0) | (i + n == nal.length ? 0x40 : 0));
                System.arraycopy(nal, i, fu, 2, n);
                packets.add(parseBytes(fu));
            }
        }
        return packets.toArray(new H264Packet[0]);
    }

    private static List<byte[]> splitAnnexB(byte[] buffer)
    {
        List<byte[]> nals = new ArrayList<byte[]>();
        int start = -1;
        int i = 0;
        while (i + 2 < buffer.length)
        {
            if (buffer[i] == 0 && buffer[i + 1] == 0 && buffer[i + 2] == 1)
            {
                if (start >= 0) nals.add(Arrays.copyOfRange(buffer, start, trimZeros(buffer, start, i)));
                i += 3;
                start = i;
            }
            else
            {
                i++;
            }
        }
        if (start >= 0 && start < buffer.length) nals.add(Arrays.copyOfRange(buffer, start, buffer.length));
        return nals;
    }

    /** End of a NAL unit that a 4-byte start code follows: its trailing zero byte belongs to the code. */
    private static int trimZeros(byte[] buffer, int start, int end)
    {
        while (end > start && buffer[end - 1] == 0) end--;
        return end;
    }
}
