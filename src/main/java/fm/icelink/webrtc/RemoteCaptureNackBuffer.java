/*
 * Keeps recently received RTP packets in a fixed-size ring so that a gap in the sequence can be
 * answered either with the stored packet or with a generic NACK request. write turns each packet's
 * 16-bit sequence number into a 64-bit packet index and stores the packet at that index modulo the
 * array length. read turns a wanted sequence number into an index the same way, returns the packet
 * if its slot still holds it, and otherwise fills the caller's holder with a NACK for that packet
 * and up to 16 followers. Both paths update the shared rollover state, so the order of calls
 * changes how later numbers are extended.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.DateExtensions;
import fm.HashMapExtensions;
import fm.Holder;
import fm.LongExtensions;
import fm.MathAssistant;
import fm.ParseAssistant;
import fm.icelink.RTCPFbGenericNack;
import fm.icelink.RTCPGenericNackPacket;
import fm.icelink.RTPPacket;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class RemoteCaptureNackBuffer.
 * 
 */
class RemoteCaptureNackBuffer
{
    /**
     * Field _length.
     * 
     */
    private int _length;

    /**
     * Field _name.
     * 
     */
    private String _name;

    /**
     * Field _retransmissionTimeout.
     * 
     */
    private int _retransmissionTimeout;

    /**
     * Field _highestPacketIndex.
     * 
     */
    private long _highestPacketIndex = 0;

    /**
     * Field _sequenceNumberRolloverCounter.
     * 
     */
    private long _sequenceNumberRolloverCounter = 0;

    /**
     * Field _highestSequenceNumber.
     * 
     */
    private int _highestSequenceNumber = -1;

    /**
     * Field _timestampRolloverCounter.
     * 
     */
    private long _timestampRolloverCounter = 0;

    /**
     * Field _highestTimestamp.
     * 
     */
    private long _highestTimestamp = -1;

    /**
     * Field _buffer.
     * 
     */
    private RTPPacket[] _buffer;

    /**
     * Field _recentTimestampsUsedToNack.
     * 
     */
    private ArrayList<String> _recentTimestampsUsedToNack;

    /**
     * Field _recentNackedPacketIndexes.
     * 
     */
    private HashMap<String, String> _recentNackedPacketIndexes;

    /**
     * Method getLongTimestamp.
     *
     * @param timestamp long
     * @return long
     * 
     */
    private long getLongTimestamp(final long timestamp)
    {
        // Extends a 32-bit RTP timestamp to 64 bits by adding the rollover count times 2^32. The
        // highest timestamp and the counter are updated as a side effect, so each call affects how
        // the next one is read.
        long useRolloverCounter = 0;
        // The first timestamp seen seeds the tracker and counts as cycle zero.
        if (_highestTimestamp == -1)
        {
            _highestTimestamp = timestamp;
            useRolloverCounter = 0;
        }
        else
        {
            if (_highestTimestamp < 0x80000000L)
            {
                // A timestamp more than 2^31 above a lower-half highest is read as a late one from
                // before the last wrap. The lowered counter is used for this result only and is
                // not stored.
                if ((timestamp - _highestTimestamp) > 0x80000000L)
                {
                    useRolloverCounter = (_timestampRolloverCounter - 1) % 0x100000000l;
                }
                else
                {
                    useRolloverCounter = _timestampRolloverCounter;
                    _highestTimestamp = MathAssistant.max(_highestTimestamp, timestamp);
                }
            }
            else
            {
                // A timestamp more than 2^31 below an upper-half highest marks a forward wrap, so
                // the counter is raised and stored and highest restarts low. Example: highest
                // 0xFFFFFF00 and timestamp 0x100 give counter 1 and result 0x100000100.
                if ((_highestTimestamp - 0x80000000L) > timestamp)
                {
                    useRolloverCounter = (_timestampRolloverCounter + 1) % 0x100000000l;
                    _highestTimestamp = timestamp;
                    _timestampRolloverCounter = useRolloverCounter;
                }
                else
                {
                    useRolloverCounter = _timestampRolloverCounter;
                    _highestTimestamp = MathAssistant.max(_highestTimestamp, timestamp);
                }
            }
        }
        return (useRolloverCounter * 0x100000000l) + timestamp;
    }

    /**
     * Method getPacket.
     *
     * @param packetIndex long
     * @return RTPPacket
     * 
     */
    private RTPPacket getPacket(final long packetIndex)
    {
        RTPPacket returnPacket = null;
        // Indexes that differ by a multiple of the array length share a slot. A zero-length buffer
        // would make this modulo throw ArithmeticException.
        int bufferIndex = (int) (packetIndex % ArrayExtensions.getLength(_buffer));
        RTPPacket bufferPacket = _buffer[bufferIndex];
        // A slot may hold another packet that mapped to the same place, so its sequence number
        // must equal the index modulo 65536. Example: with length 100, index 65541 uses slot 41
        // and needs sequence number 5.
        if (bufferPacket != null && bufferPacket.getSequenceNumber() == (packetIndex % 0x10000l))
        {
            returnPacket = bufferPacket;
        }
        return returnPacket;
    }

    /**
     * Method getPacketIndex.
     *
     * @param sequenceNumber int
     * @return long
     * 
     */
    private long getPacketIndex(final int sequenceNumber)
    {
        // Uses the same rollover scheme as getLongTimestamp, but for 16-bit sequence numbers, with
        // a 0x8000 half-range and a 65536 multiplier.
        long useRolloverCounter = 0;
        if (_highestSequenceNumber == -1)
        {
            _highestSequenceNumber = sequenceNumber;
            useRolloverCounter = 0;
        }
        else
        {
            if (_highestSequenceNumber < 0x8000)
            {
                // Example: highest 10 and sequence 65530 are taken as late from the previous
                // cycle. Before any wrap the counter becomes -1 and the index becomes -6, which
                // write rejects.
                if ((sequenceNumber - _highestSequenceNumber) > 0x8000)
                {
                    useRolloverCounter = (_sequenceNumberRolloverCounter - 1) % 0x100000000l;
                }
                else
                {
                    useRolloverCounter = _sequenceNumberRolloverCounter;
                    _highestSequenceNumber = MathAssistant.max(_highestSequenceNumber, sequenceNumber);
                }
            }
            else
            {
                // Example: highest 65530 and sequence 5 count as a forward wrap, which stores
                // counter 1 and gives index 65541.
                if ((_highestSequenceNumber - 0x8000) > sequenceNumber)
                {
                    useRolloverCounter = (_sequenceNumberRolloverCounter + 1) % 0x100000000l;
                    _highestSequenceNumber = sequenceNumber;
                    _sequenceNumberRolloverCounter = useRolloverCounter;
                }
                else
                {
                    useRolloverCounter = _sequenceNumberRolloverCounter;
                    _highestSequenceNumber = MathAssistant.max(_highestSequenceNumber, sequenceNumber);
                }
            }
        }
        return (useRolloverCounter * 0x10000l) + sequenceNumber;
    }

    /**
     * Method setLength.
     *
     * @param value int
     * 
     */
    private void setLength(final int value)
    {
        _length = value;
    }

    /**
     * Method setName.
     *
     * @param value String
     * 
     */
    private void setName(final String value)
    {
        _name = value;
    }

    /**
     * Method getLength.
     *
     * @return int
     * 
     */
    public int getLength()
    {
        return _length;
    }

    /**
     * Method getName.
     *
     * @return String
     * 
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Method getRetransmissionTimeout.
     *
     * @return int
     * 
     */
    public int getRetransmissionTimeout()
    {
        return _retransmissionTimeout;
    }

    /**
     * Method read.
     *
     * @param sequenceNumber int
     * @param timestamp long
     * @param nackPacket Holder&lt;RTCPGenericNackPacket&gt;
     * @return RTPPacket
     * @throws Exception 
     * 
     */
    public RTPPacket read(final int sequenceNumber, final long timestamp, final Holder<RTCPGenericNackPacket> nackPacket) throws Exception
    {
        RTPPacket returnPacket = null;
        long packetIndex = getPacketIndex(sequenceNumber);
        // An index beyond the highest one written cannot count as missing yet, so the holder is
        // cleared and null is returned.
        if (packetIndex > _highestPacketIndex)
        {
            nackPacket.setValue(null);
        }
        else
        {
            returnPacket = getPacket(packetIndex);
            if (returnPacket != null)
            {
                // A hit frees this timestamp from the NACK list, so a later loss at that timestamp
                // can be requested again.
                _recentTimestampsUsedToNack.remove(LongExtensions.toString(returnPacket.getTimestamp()));
                nackPacket.setValue(null);
            }
            else
            {
                long nowMillis = DateExtensions.getTicks(DateExtensions.getUtcNow()) / 10000l;
                // A NACK time recorded for this index that is positive and newer than the
                // retransmission timeout suppresses a repeat request.
                if (_recentNackedPacketIndexes.containsKey(LongExtensions.toString(packetIndex)))
                {
                    long nackTimestamp = ParseAssistant.parseLongValue(HashMapExtensions.getItem(_recentNackedPacketIndexes).get(LongExtensions.toString(packetIndex)));
                    if (nackTimestamp > 0 && (nowMillis - nackTimestamp) < getRetransmissionTimeout())
                    {
                        nackPacket.setValue(null);
                        return null;
                    }
                }

                if (timestamp != -1)
                {
                    String key = LongExtensions.toString(timestamp);
                    // Only one NACK is built per RTP timestamp until a packet with that timestamp
                    // is found, and a timestamp of -1 skips this check. In the repeat case
                    // returnPacket is still null.
                    if (_recentTimestampsUsedToNack.contains(key))
                    {
                        nackPacket.setValue(null);
                        return returnPacket;
                    }
                    _recentTimestampsUsedToNack.add(key);
                }

                // This is the distance from the missing index up to the highest one written.
                // Example: highest 110 and missing 100 give 10.
                long lowestLostPacketId = _highestPacketIndex - packetIndex;

                nackPacket.setValue(new RTCPGenericNackPacket());

                RTCPFbGenericNack nack = new RTCPFbGenericNack();
                nack.setPacketId(sequenceNumber);

                // A follower is checked only when its offset is strictly below the distance, and
                // its bit is set when that packet is also absent. With a distance of 10, indexes
                // 101 to 109 are checked and 110 is not.
                for (int index = 1; index <= 16; index++)
                {
                    if (lowestLostPacketId > index)
                    {
                        nack.setLostPacketIdPlus(index, (getPacket(index + packetIndex) == null));
                    }
                }

                nackPacket.getValue().addGenericNACK(nack);
            }
        }
        return returnPacket;
    }

    /**
     * Method setRetransmissionTimeout.
     *
     * @param value int
     * 
     */
    public void setRetransmissionTimeout(final int value)
    {
        _retransmissionTimeout = value;
    }

    /**
     * Method write.
     *
     * @param packet RTPPacket
     * @return boolean
     * 
     */
    public boolean write(final RTPPacket packet)
    {
        boolean returnVal = false;

        // Get packet index.
        long packetIndex = getPacketIndex(packet.getSequenceNumber());
        // A late packet from before the first wrap, sent before the stream's first packet, has a
        // negative index and is not buffered.
        if (packetIndex < 0)
        {
            return false;
        }

        // Get buffer index.
        int bufferIndex = (int) packetIndex % ArrayExtensions.getLength(_buffer);

        // Compare packet timestamp with buffer timestamp.
        // Write if the packet timestamp is equal to or greater
        // than the current packet.
        RTPPacket bufferPacket = _buffer[bufferIndex];
        // On a slot collision the stored packet survives only when its extended timestamp is
        // strictly greater, so an equal or newer timestamp replaces it. The stored packet is
        // extended first, and both calls update the rollover state.
        if (bufferPacket != null && getLongTimestamp(bufferPacket.getTimestamp()) > getLongTimestamp(packet.getTimestamp()))
        {
            returnVal = false;
        }
        else
        {
            _buffer[bufferIndex] = packet;
            // The highest index starts at 0 and never decreases. read relies on it to decide
            // whether an index can be requested.
            _highestPacketIndex = MathAssistant.max(_highestPacketIndex, packetIndex);
            returnVal = true;
        }

        return returnVal;
    }

    /**
     * Method RemoteCaptureNackBuffer.
     *
     * @param name String
     * @param length int
     * 
     */
    public RemoteCaptureNackBuffer(final String name, final int length)
    {
        setName(name);
        _buffer = new RTPPacket[length];
        _recentTimestampsUsedToNack = new ArrayList<String>();
        _recentNackedPacketIndexes = new HashMap<String, String>();
    }
}
