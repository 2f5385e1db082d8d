// Stand-in for fm.icelink.webrtc.PcmuCodec of the WebRTC SDK (not in the first commit): the G.711 mu-law codec
// (ITU-T G.711; 16-bit PCM <-> one byte a sample), packetized like the first commit's PcmCodec. Written from its
// callers AudioStream and the Adobe audio providers.
package fm.icelink.webrtc;

import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;

public class PcmuCodec extends AudioCodec
{
    private BasicAudioPadep _padep = new BasicAudioPadep();

    public PcmuCodec()
    {
        super(20);
    }

    @Override
    public byte[] encode(AudioBuffer frame)
    {
        byte[] data = frame.getData();
        byte[] out = new byte[frame.getLength() / 2];
        for (int i = 0; i < out.length; i++)
        {
            out[i] = compress(SoundUtility.readPcmShort(data, frame.getIndex() + 2 * i));
        }
        return out;
    }

    @Override
    public AudioBuffer decode(byte[] encodedData)
    {
        byte[] out = new byte[encodedData.length * 2];
        for (int i = 0; i < encodedData.length; i++)
        {
            SoundUtility.writePcmShort(expand(encodedData[i]), out, 2 * i);
        }
        return new AudioBuffer(out);
    }

    @Override
    public byte[] depacketize(RTPPacket packet)
    {
        return _padep.depacketize(packet);
    }

    @Override
    public RTPPacket[] packetize(byte[] buffer)
    {
        return _padep.packetize(buffer, super.getClockRate(), super.getPacketTime(), super.getResetTimestamp());
    }

    @Override
    public void processRTCP(RTCPPacket[] packets)
    {
    }

    @Override
    public void destroy()
    {
    }

    private static byte compress(short sample)
    {
        int s = sample;
        int sign = (s >> 8) & 0x80;
        if (sign != 0) s = -s;
        if (s > 32635) s = 32635;
        s += 0x84;
        int exponent = 7;
        for (int mask = 0x4000; (s & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
        int mantissa = (s >> (exponent + 3)) & 0x0F;
        return (byte)~(sign | (exponent << 4) | mantissa);
    }

    private static short expand(byte value)
    {
        int u = ~value & 0xFF;
        int t = (((u & 0x0F) << 3) + 0x84) << ((u & 0x70) >> 4);
        return (short)((u & 0x80) != 0 ? 0x84 - t : t - 0x84);
    }
}
