/*
 * Turns a message into RTP packets that carry Google data packets, and rebuilds messages from
 * incoming RTP packets. Incoming packets are collected per SSRC in an accumulator until one
 * carries the end flag. The collected payloads are then joined and the accumulator is reset. The
 * map of accumulators is shared and guarded by a lock.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.LongExtensions;
import fm.icelink.RTPPacket;

import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * A padep implementation for Google data packets.
 */
public class GoogleDataPadep extends DataChannelPadep
{
    /**
     * Keyed by the SSRC converted to a string.
     */
    private HashMap<String, GoogleDataAccumulator> _accumulators;
    private Object _accumulatorsLock;

    /**
     * Creates a new instance of GoogleDataPadep.
     */
    public GoogleDataPadep()
    {
        _accumulators = new HashMap<String, GoogleDataAccumulator>();
        _accumulatorsLock = new Object();
    }

    /**
     * Packetizes payload.
     * @param payload The message to packetize.
     * @param clockRate The clock rate.
     * @return An array of RTPPacket.
     */
    @Override
    public RTPPacket[] packetize(byte[] payload, int clockRate)
    {
        RTPPacket[] ret;
        try
        {
            GoogleDataPacket[] googleDataPackets = GoogleDataPacket.packetize(payload);
            ret = new RTPPacket[ArrayExtensions.getLength(googleDataPackets)];
            // One timestamp is taken per message, so every packet of the message carries the same
            // timestamp, and only the last one gets the marker.
            long timestamp = getNextTimestamp(clockRate);
            for (int index = 0; index < ArrayExtensions.getLength(ret); index++)
            {
                GoogleDataPacket googleDataPacket = googleDataPackets[index];
                RTPPacket rtpPacket = new RTPPacket(googleDataPacket.getBytes());
                rtpPacket.setMarker((index == (ArrayExtensions.getLength(ret) - 1)));
                rtpPacket.setTimestamp(timestamp);
                ret[index] = rtpPacket;
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned instead of a partial array.
            Log.error(NativeBridge.getString(17353), e);
            ret = null;
        }
        return ret;
    }

    /**
     * Rebuilds a message from RTP packets.
     * @param rtpPacket The RTPPacket to depacketize.
     * @return The depacketized message as a byte array, or null if the message is not yet complete.
     */
    @Override
    public byte[] depacketize(RTPPacket rtpPacket)
    {
        byte[] ret = null;
        GoogleDataPacket googleDataPacket = GoogleDataPacket.parseBytes(rtpPacket.getPayload());
        if (googleDataPacket != null)
        {
            String ssrc = LongExtensions.toString(rtpPacket.getSynchronizationSource());
            GoogleDataAccumulator accumulator;
            // The lock covers only the lookup or creation of the accumulator; adding to it and
            // reading it happen outside the lock.
            synchronized (_accumulatorsLock)
            {
                Holder<GoogleDataAccumulator> accumulatorHolder = new Holder<GoogleDataAccumulator>(null);
                if (!HashMapExtensions.tryGetValue(_accumulators, ssrc, accumulatorHolder))
                {
                    accumulator = new GoogleDataAccumulator();
                    HashMapExtensions.getItem(_accumulators).put(ssrc, accumulator);
                }
                else
                {
                    accumulator = accumulatorHolder.getValue();
                }
            }
            accumulator.add(googleDataPacket);

            // A message ends only on the end flag. Until then null signals that more parts are
            // needed, and after it the accumulator is reset so the next message starts empty.
            if (googleDataPacket.getEndOfPartition())
            {
                ret = GoogleDataPacket.depacketize(accumulator.getPackets());
                accumulator.reset();
            }
            else
            {
                ret = null;
            }
        }
        else
        {
            // Payloads under five bytes are dropped without creating an accumulator.
            ret = null;
        }
        return ret;
    }
}
