// Stand-in for fm.icelink.webrtc.FecProducer of the WebRTC SDK (not in the first commit): wraps outgoing media in RED
// and adds ULP FEC (RFC 5109, see Fec) once a frame ends and either maxFecFrames frames or at least 4 media packets
// are gathered: max(1, round(n * fecRate / 256)) FEC packets, each protecting every k-th packet (Random) or a run
// of them (Bursty); no FEC at rate 0. Written from its callers (RemoteVideoRenderProvider, FecProducerTest).
package fm.icelink.webrtc;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FecProducer
{
    private static final int MAX_MEDIA_PACKETS = 48;
    private static final int MIN_MEDIA_PACKETS = 4;

    private FecProtectionParameters params = new FecProtectionParameters();
    private FecProtectionParameters newParams = params;
    private final List<byte[]> media = new ArrayList<byte[]>();
    private final ArrayDeque<byte[]> fecPayloads = new ArrayDeque<byte[]>();
    private int frames;
    private long lastTimestamp;
    private long ssrc;

    public FecProducer(FecContext context)
    {
    }

    /** Applies from the next group of media packets on. */
    public void setFecParameters(FecProtectionParameters parameters, int numFirstPartition)
    {
        newParams = parameters;
    }

    /** The RTP header with the RED payload type (marker kept), a one-byte block header with the media type, the payload. */
    public FecRedPacket buildRedPacket(byte[] data, int payloadLength, int rtpHeaderLength, int redPayloadType)
    {
        byte[] out = new byte[rtpHeaderLength + 1 + payloadLength];
        System.arraycopy(data, 0, out, 0, rtpHeaderLength);
        out[1] = (byte)((data[1] & 0x80) | (redPayloadType & 0x7F));
        out[rtpHeaderLength] = (byte)(data[1] & 0x7F);
        System.arraycopy(data, rtpHeaderLength, out, rtpHeaderLength + 1, payloadLength);
        return new FecRedPacket(out, out.length);
    }

    public boolean addRtpPacketAndGenerateFec(byte[] data, int payloadLength, int rtpHeaderLength)
    {
        if (media.isEmpty()) params = newParams;
        if (media.size() < MAX_MEDIA_PACKETS)
        {
            media.add(Arrays.copyOf(data, Math.min(data.length, rtpHeaderLength + payloadLength)));
        }
        lastTimestamp = Fec.read32(data, 4);
        ssrc = Fec.read32(data, 8);
        if ((data[1] & 0x80) != 0)
        {
            frames++;
            if (frames >= Math.max(1, params.getMaxFecFrames()) || media.size() >= MIN_MEDIA_PACKETS)
            {
                generate();
                media.clear();
                frames = 0;
            }
        }
        return true;
    }

    private void generate()
    {
        int n = media.size();
        int rate = params.getFecRate();
        if (n == 0 || rate <= 0) return;
        int k = Math.min(n, Math.max(1, (n * rate + 128) >> 8));
        int seqBase = Fec.read16(media.get(0), 2);
        for (int j = 0; j < k; j++)
        {
            List<byte[]> group = new ArrayList<byte[]>();
            for (int i = 0; i < n; i++)
            {
                boolean mine = params.getFecMaskType() == FecMaskType.Bursty ? i * k / n == j : i % k == j;
                if (mine) group.add(media.get(i));
            }
            fecPayloads.add(Fec.encode(group, Fec.read16(group.get(0), 2)));
        }
    }

    public boolean getFecAvailable()
    {
        return !fecPayloads.isEmpty();
    }

    /** The next FEC packet in RED, with the timestamp of the last media packet and the given sequence number. */
    public FecRedPacket getFecPacket(int redPayloadType, int fecPayloadType, int sequenceNumber, int rtpHeaderLength)
    {
        byte[] fec = fecPayloads.poll();
        if (fec == null) return null;
        byte[] out = new byte[rtpHeaderLength + 1 + fec.length];
        out[0] = (byte)0x80;
        out[1] = (byte)(redPayloadType & 0x7F);
        Fec.write16(sequenceNumber, out, 2);
        Fec.write32(lastTimestamp, out, 4);
        Fec.write32(ssrc, out, 8);
        out[rtpHeaderLength] = (byte)(fecPayloadType & 0x7F);
        System.arraycopy(fec, 0, out, rtpHeaderLength + 1, fec.length);
        return new FecRedPacket(out, out.length);
    }
}
