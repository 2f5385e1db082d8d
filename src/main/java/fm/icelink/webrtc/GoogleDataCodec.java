package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Encoding;
import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;

/**
 * A basic DataChannelCodec that carries UTF-8 text in Google data packets.
 */    
public class GoogleDataCodec extends DataChannelCodec
{
    private GoogleDataPadep _padep;

    /**
     * Creates a new instance of GoogleDataCodec.
     */
    public GoogleDataCodec()
    {
        _padep = new GoogleDataPadep();
    }

    /**
     * Gets the number of extra bytes this codec adds to each packet.
     * @return The number of extra bytes as an int.
     */
    @Override
    public int getExtraByteCount()
    {
        // Matches the four reserved bytes and one status byte that each Google data packet adds.
        return 5;
    }

    /**
     * Packetizes the message.
     * @param bytes The message byte array.
     * @param dataChannelBuffer The DataChannelBuffer class instance.
     * @return The RTP packets as an array of RTPPacket.
     */
    @Override
    public RTPPacket[] packetize(byte[] bytes, DataChannelBuffer dataChannelBuffer)
    {
        // All packets share one timestamp; the SSRC is then set from the buffer.
        RTPPacket[] rtpPackets = _padep.packetize(bytes, super.getClockRate());
        for (RTPPacket rtpPacket : rtpPackets)
        {
            rtpPacket.setSynchronizationSource(dataChannelBuffer.getSynchronizationSource());
        }
        return rtpPackets;
    }

    /**
     * Depacketizes an RTP packet.
     * @param rtpPacket The RTPPacket to depacketize.
     * @return The message bytes as an array of byte, or null if the message is not yet complete.
     */
    @Override
    public byte[] depacketize(RTPPacket rtpPacket)
    {
        return _padep.depacketize(rtpPacket);
    }

    /**
     * Decodes a data channel buffer.
     * @param payload The data to decode.
     * @param rtpPacket The RTP packet.
     * @return The new buffer instance.
     */
    @Override
    public DataChannelBuffer decode(byte[] payload, RTPPacket rtpPacket)
    {
        // The payload is read as UTF-8, the same encoding encode writes.
        String data = Encoding.getUTF8().getString(payload, 0, ArrayExtensions.getLength(payload));
        return new DataChannelBuffer(data, rtpPacket.getSynchronizationSource());
    }

    /**
     * Encodes a data channel buffer.
     * @param dataChannelBuffer The data channel buffer to encode.
     * @return The encoded data as a byte array.
     */
    @Override
    public byte[] encode(DataChannelBuffer dataChannelBuffer)
    {
        return Encoding.getUTF8().getBytes(dataChannelBuffer.getData());
    }

    /**
     * Processes the RTCP packets.
     * @param rtcpPackets RTCP packets to process.
     */
    @Override
    public void processRTCP(RTCPPacket[] rtcpPackets) {}

    /**
     * Destroys this instance.
     */
    @Override
    public void destroy()
    {
    }
}
