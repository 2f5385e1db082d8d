// Part of the FEC stand-ins (FecProducer, FecReceiver) for the WebRTC SDK's ULP FEC, which the first commit lacks:
// the RFC 5109 FEC payload (FEC header, one level-0 header with a 16- or 48-bit mask, XOR of the protected packets),
// over RTP packets with a 12-byte fixed header.
package fm.icelink.webrtc;

import java.util.List;

final class Fec
{
    static final int RTP_HEADER = 12;

    private Fec() { }

    static int read16(byte[] b, int i) { return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF); }

    static long read32(byte[] b, int i) { return ((long)read16(b, i) << 16) | read16(b, i + 2); }

    static void write16(int v, byte[] b, int i) { b[i] = (byte)(v >> 8); b[i + 1] = (byte)v; }

    static void write32(long v, byte[] b, int i) { write16((int)(v >> 16), b, i); write16((int)v, b, i + 2); }

    /** The FEC payload protecting the given RTP packets, whose sequence numbers lie within 48 of seqBase. */
    static byte[] encode(List<byte[]> packets, int seqBase)
    {
        int protectionLength = 0;
        for (byte[] p : packets) protectionLength = Math.max(protectionLength, p.length - RTP_HEADER);
        boolean longMask = false;
        for (byte[] p : packets) longMask |= ((read16(p, 2) - seqBase) & 0xFFFF) >= 16;
        int levelHeader = longMask ? 8 : 4;
        byte[] fec = new byte[10 + levelHeader + protectionLength];
        long mask = 0;
        int lengthRecovery = 0;
        long tsRecovery = 0;
        for (byte[] p : packets)
        {
            fec[0] ^= (byte)(p[0] & 0x3F);
            fec[1] ^= p[1];
            tsRecovery ^= read32(p, 4);
            lengthRecovery ^= p.length - RTP_HEADER;
            mask |= 1L << (47 - ((read16(p, 2) - seqBase) & 0xFFFF));
            for (int i = RTP_HEADER; i < p.length; i++) fec[10 + levelHeader + i - RTP_HEADER] ^= p[i];
        }
        if (longMask) fec[0] |= 0x40;
        write16(seqBase, fec, 2);
        write32(tsRecovery, fec, 4);
        write16(lengthRecovery, fec, 8);
        write16(protectionLength, fec, 10);
        for (int i = 0; i < levelHeader - 2; i++) fec[12 + i] = (byte)(mask >>> (40 - 8 * i));
        return fec;
    }

    /** Sequence numbers that the FEC payload protects. */
    static int[] protectedSequenceNumbers(byte[] fec)
    {
        int seqBase = read16(fec, 2);
        int maskBytes = (fec[0] & 0x40) != 0 ? 6 : 2;
        int count = 0;
        int[] seqs = new int[maskBytes * 8];
        for (int i = 0; i < maskBytes * 8; i++)
        {
            if ((fec[12 + i / 8] & (0x80 >> (i % 8))) != 0) seqs[count++] = (seqBase + i) & 0xFFFF;
        }
        return java.util.Arrays.copyOf(seqs, count);
    }

    /** The one missing packet, from the FEC payload and the other protected packets; ssrc from one of them. */
    static byte[] recover(byte[] fec, List<byte[]> received, int missingSeq, long ssrc)
    {
        int levelHeader = (fec[0] & 0x40) != 0 ? 8 : 4;
        int protectionLength = read16(fec, 10);
        int b0 = fec[0] & 0x3F, b1 = fec[1], length = read16(fec, 8);
        long ts = read32(fec, 4);
        byte[] payload = java.util.Arrays.copyOfRange(fec, 10 + levelHeader, 10 + levelHeader + protectionLength);
        for (byte[] p : received)
        {
            b0 ^= p[0] & 0x3F;
            b1 ^= p[1];
            ts ^= read32(p, 4);
            length ^= p.length - RTP_HEADER;
            for (int i = RTP_HEADER; i < p.length && i - RTP_HEADER < payload.length; i++) payload[i - RTP_HEADER] ^= p[i];
        }
        if (length > payload.length) return null;
        byte[] out = new byte[RTP_HEADER + length];
        out[0] = (byte)(0x80 | (b0 & 0x3F));
        out[1] = (byte)b1;
        write16(missingSeq, out, 2);
        write32(ts & 0xFFFFFFFFL, out, 4);
        write32(ssrc, out, 8);
        System.arraycopy(payload, 0, out, RTP_HEADER, length);
        return out;
    }
}
