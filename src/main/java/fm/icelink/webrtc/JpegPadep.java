package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Log;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
 * Provides support for depacketizing RTP packets into and packetizing frames from JPEG.
 */
public class JpegPadep
    extends VideoPadep
{
    private JpegAccumulator _accumulator = new JpegAccumulator();

    /**
     * Depacketizes JPEG payloads from RTP packets.
     */
    @Override
    public byte[] depacketize(RTPPacket packet)
    {
        byte[] result = null;

        JpegPacket parsedPacket = JpegPacket.parse(packet.getPayload());
        if (parsedPacket == null)
        {
            // An unparseable payload discards any partly gathered frame, so the next frame starts
            // clean.
            _accumulator.reset();
            return null;
        }
        _accumulator.add(parsedPacket);

        // Assemble the accumulated frame once the marker packet arrives.
        if (packet.getMarker())
        {
            // The marker flags the last packet of a frame. Until it arrives, null is returned.
            JpegPacket[] packets = _accumulator.getPackets();
            result = JpegPacket.depacketize(packets);

            _accumulator.reset();
        }

        return result;
    }

    /**
     * Packetizes a JPEG frame.
     */
    @Override
    public RTPPacket[] packetize(byte[] frame, int clockRate)
    {
        RTPPacket[] rtpPackets = null;

        try
        {
            JpegPacket[] packets = JpegPacket.packetize(frame);

            rtpPackets = new RTPPacket[ArrayExtensions.getLength(packets)];

            // One timestamp is drawn per frame and shared by all of its packets.
            long timestamp = super.getNextTimestamp(clockRate);

            // Create an RTP packet for each chunk of the frame.
            for (int i = 0; i < ArrayExtensions.getLength(packets); i++)
            {
                JpegPacket packet = packets[i];

                RTPPacket rtpPacket = new RTPPacket(packet.getBytes());

                // Set the marker on the last packet.
                rtpPacket.setMarker(i == ArrayExtensions.getLength(packets) - 1);
                rtpPacket.setTimestamp(timestamp);

                rtpPackets[i] = rtpPacket;
            }
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(11404), ex);
            // Any failure, including an empty frame, yields null rather than a partial packet
            // array.
            rtpPackets = null;
        }

        return rtpPackets;
    }

}
