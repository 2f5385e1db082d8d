/*
 * Builds synthetic RTP packets for FEC and RED handling. newFrame sets how many packets the frame
 * holds and advances the timestamp. nextPacket emits numbered packets whose payload bytes count
 * upward. The two RED builders wrap either a media packet or an FEC payload behind a one-byte RED
 * header. The packet counter, sequence number, timestamp and SSRC are shared state, so packets
 * come out in call order, and the marker bit falls on the packet made while one packet remains in
 * the frame.
 */
package fm.icelink.webrtc;

import fm.BitAssistant;
import fm.NetworkBuffer;
import fm.icelink.RTPPacket;

/** Generates RTP, media RED and FEC RED packets with synthetic payloads. */
class FrameGenerator {
    private int _num_packets_;
    private int _seq_num_;
    private int _timestamp_;
    private int _ssrc_;

    public FrameGenerator()
    {
        _num_packets_ = 0;
        _seq_num_ = 0;
        _timestamp_ = 0;
        _ssrc_ = 0;
    }

    /**
     * Writes the 12-byte fixed header: byte 0 holds version 2 with no padding, extension or CSRCs,
     * byte 1 holds marker and payload type, then come the big-endian sequence number, timestamp
     * and SSRC.
     */
    private static void buildRtpHeader(byte[] data, boolean m, int seqNum, long timeStamp, byte payloadtype, long ssrc)
    {
        byte vpxcc = (byte)0x80;
        data[0] = vpxcc;
        data[1] = payloadtype;
        data[1] |= (m ? 0x80 : 0x00);
        NetworkBuffer.writeData16(seqNum, data, 2);
        NetworkBuffer.writeData32(timeStamp, data, 4);
        NetworkBuffer.writeData32(ssrc, data, 8);
    }

    public static boolean getRtpMarkerBit(byte[] rtpPacket)
    {
        return (rtpPacket[1] & 0x80) == 0x80;
    }

    public static int getRtpPayloadType(byte[] rtpPacket)
    {
        // The mask keeps seven bits, so the result is always 0 to 127.
        return (byte)(rtpPacket[1] & 0x7f);
    }

    public static int getRtpSequenceNumber(byte[] rtpPacket)
    {
        return NetworkBuffer.readData16(rtpPacket, 2);
    }

    public static long getRtpSsrc(byte[] rtpPacket)
    {
        return NetworkBuffer.readData32(rtpPacket, 8);
    }

    public static long getRtpTimestamp(byte[] rtpPacket)
    {
        return NetworkBuffer.readData32(rtpPacket, 4);
    }

    public FecRtpPacket buildFecRedPacket(FecRawPacket packet)
    {
        // Raises the count first so that the nextPacket call below, which lowers it, leaves the
        // frame's remaining count unchanged.
        _num_packets_++;

        FecRtpPacket ret = nextPacket(0, packet.getLength() + 1);

        // Clears any marker bit that nextPacket may have set.
        ret.getData()[1] = (byte)(ret.getData()[1] & ~0x80);

        // Add RED header
        // f bit always 0
        int rtpHeaderLength = ret.getRtpHeaderLength();
        setRedHeader(ret, 0x60, rtpHeaderLength);

        // Add fec pt
        BitAssistant.copy(packet.getData(), 
            0,
            ret.getData(), 
            rtpHeaderLength + 1, 
            packet.getLength());
        // The final length is the header, one RED byte and the FEC payload; the synthetic bytes
        // nextPacket wrote are overwritten by the copy.
        ret.setLength(rtpHeaderLength + 1 + packet.getLength());

        return ret;
    }

    public FecRtpPacket buildMediaRedPacket(FecRtpPacket packet)
    {
       // this is a wrapped media packet
       int unpackedHeaderSize = packet.getRtpHeaderLength();
       FecRtpPacket redPacket = new FecRtpPacket();
       redPacket.setLength(packet.getLength() + 1);

       BitAssistant.set(redPacket.getData(), 0, redPacket.getLength(), 0);

       BitAssistant.copy(packet.getData(), 
           0, 
           redPacket.getData(), 
           0, 
           unpackedHeaderSize);

        // The payload type argument is read from the copied header before setRedHeader rewrites
        // byte 1, so the RED byte records the wrapped packet's original type.
        setRedHeader(redPacket, redPacket.getData()[1] & 0x7f, unpackedHeaderSize);

        // Copy payload
        BitAssistant.copy(packet.getData(), 
            unpackedHeaderSize, 
            redPacket.getData(), 
            unpackedHeaderSize + 1, 
            packet.getLength() - unpackedHeaderSize);

        return redPacket;
    }

    public void newFrame(int num_packets)
    {
       _num_packets_ = num_packets;
       _timestamp_ += 3000;
    }

    public FecRtpPacket nextPacket(int offset, int kRtpPacketSize)
    {
        byte[] data;
        int i;

        FecRtpPacket ret = new FecRtpPacket();

        data = ret.getData();
        for (i = 0; i < kRtpPacketSize; i++)
        {
          // Payload byte i is the low eight bits of offset + i; with offset 250 the bytes run 250,
          // 251, and so on, then wrap to 0.
          data[RTPPacket.getHeaderLength() + i] = (byte)(offset + i);
        }

        ret.setLength(RTPPacket.getHeaderLength() + kRtpPacketSize);

        // Clear header
        BitAssistant.set(ret.getData(), 0, RTPPacket.getHeaderLength(), 0);

        ret.setRtpHeaderLength(RTPPacket.getHeaderLength());
        buildRtpHeader(ret.getData(), 
                _num_packets_ == 1, 
                _seq_num_, 
                _timestamp_, 
                (byte)120, 
                _ssrc_);
        _seq_num_++;
        _num_packets_--;
        return ret;
    }

    public int nextSeqNum()
    {
        return ++_seq_num_;
    }

    public void setRedHeader(FecRawPacket packet, int payloadtype, int header_length)
    {
        // Replace pt in RTP header
        packet.getData()[1] = (byte)(packet.getData()[1] & 0x80);
        // Keeps only the marker bit, then sets the RTP payload type to 97.
        packet.getData()[1] = (byte)(packet.getData()[1] + 97);

        // Add RED header
        // f bit always 0
        packet.getData()[header_length] = (byte)payloadtype;
    }
}
