package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.DateExtensions;
import fm.DoubleFunction;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.icelink.CompareResult;
import fm.icelink.RTPPacket;
import fm.icelink.Sort;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Class RemoteCaptureJitterBuffer.
 * 
 */
class RemoteCaptureJitterBuffer
{
    /**
     * Field _clockRate.
     * 
     */
    private int _clockRate;

    /**
     * Field _length.
     * 
     */
    private int _length;

    /**
     * Field _maxLength.
     * 
     */
    private int _maxLength;

    /**
     * Field _minLength.
     * 
     */
    private int _minLength;

    /**
     * Field _name.
     * 
     */
    private String _name;

    /**
     * Field _buffer.
     * 
     */
    private ArrayList<RTPPacket> _buffer = new ArrayList<RTPPacket>();

    /**
     * Field _lastReturnedSequenceNumber.
     * 
     */
    private int _lastReturnedSequenceNumber = -1;

    /**
     * Field _lastIncreaseTimestamp.
     * 
     */
    private long _lastIncreaseTimestamp = -1;

    /**
     * Field _increaseMillis.
     * 
     */
    private int _increaseMillis = 10;

    /**
     * Field _minIncreaseInterval.
     * 
     */
    private int _minIncreaseInterval = 10000000;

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
     * Method canIncreaseLength.
     *
     * @return boolean
     * 
     */
    private boolean canIncreaseLength()
    {
        // True when nothing has been increased yet, or when more than _minIncreaseInterval ticks
        // have passed since the last increase; with 100 ns ticks the 10000000 default is one
        // second.
        return _lastIncreaseTimestamp == -1 || ((DateExtensions.getTicks(DateExtensions.getUtcNow()) - _lastIncreaseTimestamp) > _minIncreaseInterval);
    }

    /**
     * Method compareSequenceNumbers.
     *
     * @param packet RTPPacket
     * @param otherPacket RTPPacket
     * @return CompareResult
     * 
     */
    private CompareResult compareSequenceNumbers(final RTPPacket packet, final RTPPacket otherPacket)
    {
        CompareResult returnVal = null;

        // The delta comes from RTPPacket so that ordering follows sequence-number wraparound
        // rather than raw integer order.
        int delta = RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), otherPacket.getSequenceNumber());
        if (delta > 0)
        {
            returnVal = CompareResult.Positive;
        }
        else if (delta < 0)
        {
            returnVal = CompareResult.Negative;
        }
        else
        {
            returnVal = CompareResult.Equal;
        }
        return returnVal;
    }

    /**
     * Method getDeltaMillis.
     *
     * @return int
     * 
     */
    private int getDeltaMillis()
    {
        // Span of the buffered packets in milliseconds, from the first to the last packet's
        // timestamp, or -1 when the buffer is empty so that pull never takes from an empty list.
        int deltaMillis;

        if (ArrayListExtensions.getCount(_buffer) == 0)
        {
            deltaMillis = -1;
        }
        else
        {
            // Timestamps are extended with the rollover counter before subtracting, so a wrap
            // inside the buffer does not turn the span negative; at a clock rate of 90000, a gap
            // of 9000 units gives 100 ms.
            deltaMillis = (int) ((1000 * (getLongTimestamp(ArrayListExtensions.getItem(_buffer).get(ArrayListExtensions.getCount(_buffer) - 1).getTimestamp()) - getLongTimestamp(ArrayListExtensions.getItem(_buffer).get(0).getTimestamp()))) / getClockRate());

            // A negative span cannot be ordered, so it is forced just past the length and pull
            // drains the packet at the head.
            if (deltaMillis < 0)
            {
                Log.debug(NativeBridge.getString(17392));
                deltaMillis = getLength() + 1;
            }
        }
        return deltaMillis;
    }

    /**
     * Method getLongTimestamp.
     *
     * @param timestamp long
     * @return long
     * 
     */
    private long getLongTimestamp(final long timestamp)
    {
        // Extends a 32-bit RTP timestamp to 64 bits; the rollover counter goes up when the value
        // wraps forward past 2^32 and is read as one less for a late packet from before the wrap.
        long useRolloverCounter = 0;
        if (_highestTimestamp == -1)
        {
            _highestTimestamp = timestamp;
            useRolloverCounter = 0;
        }
        else
        {
            if (_highestTimestamp < 0x80000000L)
            {
                // The highest value is in the lower half and this one is more than half the range
                // above it, so it is a late packet from the previous cycle; the highest value and
                // the counter stay as they are.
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
                // The highest value is in the upper half and this one is more than half the range
                // below it, so the timestamp has wrapped forward and the counter moves up for
                // good.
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
        // For example, with counter 1 and timestamp 5 the result is 4294967301.
        return (useRolloverCounter * 0x100000000l) + timestamp;
    }

    /**
     * Method increaseLength.
     * 
     */
    private void increaseLength()
    {
        // Grows by _increaseMillis at a time and never past the maximum; the increase time is
        // recorded even when the length is already at the maximum, so the rate limit still holds.
        int newLength = MathAssistant.min(getLength() + _increaseMillis, getMaxLength());
        if (newLength != getLength())
        {
            Log.infoFormat(NativeBridge.getString(17393), new String[] { getName(), IntegerExtensions.toString(newLength) });
            setLength(newLength);
        }

        _lastIncreaseTimestamp = DateExtensions.getTicks(DateExtensions.getUtcNow());
    }

    /**
     * Method setClockRate.
     *
     * @param value int
     * 
     */
    private void setClockRate(final int value)
    {
        _clockRate = value;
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
     * Method setMaxLength.
     *
     * @param value int
     * 
     */
    private void setMaxLength(final int value)
    {
        _maxLength = value;
    }

    /**
     * Method setMinLength.
     *
     * @param value int
     * 
     */
    private void setMinLength(final int value)
    {
        _minLength = value;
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
     * Method getClockRate.
     *
     * @return int
     * 
     */
    public int getClockRate()
    {
        return _clockRate;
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
     * Method getMaxLength.
     *
     * @return int
     * 
     */
    public int getMaxLength()
    {
        return _maxLength;
    }

    /**
     * Method getMinLength.
     *
     * @return int
     * 
     */
    public int getMinLength()
    {
        return _minLength;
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
     * Method pull.
     *
     * @return RTPPacket[]
     * 
     */
    public RTPPacket[] pull()
    {
        // Add all of the packets to return
        // to a list.
        ArrayList<RTPPacket> returnPackets = new ArrayList<RTPPacket>();
        // Releases packets from the head while the buffered span is longer than the target length,
        // so about that many milliseconds are kept back; the packets come out in sequence order
        // because push sorts them.
        while (true)
        {
            if (getDeltaMillis() > getLength())
            {
                RTPPacket returnPacket = ArrayListExtensions.getItem(_buffer).get(0);
                // Recorded so that push can reject packets that arrive after a later one has
                // already been released.
                _lastReturnedSequenceNumber = returnPacket.getSequenceNumber();
                returnPackets.add(returnPacket);
                ArrayListExtensions.removeAt(_buffer, 0);
            }
            else
            {
                break;
            }
        }

        // Convert the packets to an array
        // and return them.
        return returnPackets.toArray(new RTPPacket[0]);
    }

    /**
     * Method push.
     *
     * @param packet RTPPacket
     * @return boolean
     * 
     */
    public boolean push(final RTPPacket packet)
    {
        boolean returnVal = false;

        // If packet is older than last returned packet
        // then drop, increase length, return false.
        if (_lastReturnedSequenceNumber != -1 && RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), _lastReturnedSequenceNumber) < 0)
        {
            if (canIncreaseLength())
            {
                increaseLength();
            }
            returnVal = false;
        }

        // If packet is not older than last returned packet
        // then add and sort, return true.
        else
        {
            _buffer.add(packet);

            // Sort in order by sequence number.
            final RemoteCaptureJitterBuffer jitterBuffer = this;
            // The whole buffer is sorted again on every push, and duplicate sequence numbers are
            // kept; a comparison that throws returns null to the sort.
            Sort.quickSort(_buffer, new DoubleFunction<RTPPacket, RTPPacket, CompareResult>() {
                @Override
                public CompareResult invoke(RTPPacket a, RTPPacket b)
                {
                    CompareResult returnVal = null;
                    try
                    {
                        returnVal = jitterBuffer.compareSequenceNumbers(a, b);
                    }
                    catch (Exception ignored)
                    {
                    }
                    return returnVal;
                }
            });

            returnVal = true;
        }

        // Return true if packet added.
        return returnVal;
    }

    /**
     * Method RemoteCaptureJitterBuffer.
     *
     * @param name String
     * @param clockRate int
     * @param length int
     * @param maxLength int
     * 
     */
    public RemoteCaptureJitterBuffer(final String name, final int clockRate, final int length, final int maxLength)
    {
        // The minimum length is never set here, so it stays 0.
        setName(name);
        setLength(length);
        setMaxLength(maxLength);
        setClockRate(clockRate);
    }
}
