package fm.icelink;

import fm.DoubleFunction;
import fm.Log;

import strings.StringTable;

/**
 * Holds RTP packets ordered by sequence number and releases them in order. It drops packets older
 * than the last one released and holds back one packet across a gap.
 */
class JitterBuffer
{
    public JitterBuffer(int maxDepth)
    {
        _queue = new PriorityQueue<JitterBufferPacket>(new DoubleFunction<JitterBufferPacket, JitterBufferPacket, CompareResult>() {
            @Override
            public CompareResult invoke(JitterBufferPacket packet1, JitterBufferPacket packet2) {
                CompareResult compareResult = null;
                // Any exception while comparing is swallowed, and the comparator then returns
                // null.
                try {
                    compareResult = comparePackets(packet1, packet2);
                } catch (Exception ex) {
                }
                return compareResult;
            }
        });
        setMaxDepth(maxDepth);
        setName(StringTable.getString(12537));
    }


    //LAST SEQUENCE NUMBER.
    private int _lastSequenceNumber = -1;

    //QUEUE.
    private PriorityQueue<JitterBufferPacket> _queue = null;

    //NAME.
    private String _name;
    public String getName() {
        return _name;
    }

    private int _empty = 0;
    private boolean _oneLeft = false;

    /**
     * Null packets sort first. Others are compared by sequence number, with the wrap
     * handling that getSequenceNumberDelta applies.
     */
    static CompareResult comparePackets(JitterBufferPacket packet1, JitterBufferPacket packet2)
    {
        int x = 0, y = 0;
        CompareResult compareResult = null;

        if (packet1 == null)
        {
            compareResult = CompareResult.Negative;
        }

        else if (packet2 == null)
        {
            compareResult = CompareResult.Positive;
        }

        else
        {
            x = packet1.getPacket().getSequenceNumber();
            y = packet2.getPacket().getSequenceNumber();

            if (getSequenceNumberDelta(x, y) < 0)
            {
                compareResult = CompareResult.Negative;
            }

            else if (getSequenceNumberDelta(x, y) > 0)
            {
                compareResult = CompareResult.Positive;
            }

            else
            {
                compareResult = CompareResult.Equal;
            }
        }

        return compareResult;
    }

    /**
     * Maps the difference into the 16-bit sequence space. Example: seq 2 against expected 65534
     * gives -65532, which becomes 4. Seq 65535 against expected 1 gives 65534, which becomes -2.
     * Exactly ±32768 is left as is.
     */
    static int getSequenceNumberDelta(int sequenceNumber, int expectedSequenceNumber)
    {
        //GET DELTA.
        int delta = sequenceNumber - expectedSequenceNumber;

        if (delta < -32768)
        {
            //WRAP AROUND THE HIGHEST SEQUENCE NO.
            delta = 65536 + delta; //2^16 == 65536 sequence numbers starting at 0
        }

        else if (delta > 32768)
        {
            //WRAP AROUND THE HIGHEST SEQUENCE NO.
            // delta -= 2^16 == 65536 sequence numbers starting at 0
            delta -= 65536;
        }

        return delta;
    }

    private int _maxDepth;

    public int getMaxDepth() {
        return _maxDepth;
    }

    private void setMaxDepth(int value)
    {
        _maxDepth = value;
    }

    public boolean addPacket(JitterBufferPacket jitterBufferPacket)
    {
        //ASSUME ERROR.
        boolean result = false;

        //DID WE SEND A PACKET ALREADY? AND, IF SO, IS THE PSEQ NUM OLD?

        if (_lastSequenceNumber < 0 ||
                JitterBuffer.getSequenceNumberDelta(jitterBufferPacket
                        .getPacket().getSequenceNumber(), _lastSequenceNumber) > 0)
        {
            // A duplicate is not queued again but still reports true, so callers treat it as
            // accepted.
            if (_queue.exists(jitterBufferPacket))
            {
                //THIS PACKET ALREADY EXISTS.
                Log.debugFormat(StringTable.getString(12539), new String[]{getName()});

                //THE ADD WAS SUCCESSFUL.
                result = true;
            }

            else
            {
                //CHECK QUEUE DEPTH.
                if (_queue.getCount() >= getMaxDepth())
                {
                    //DEQUEUE HEAD PACKET.
                    removePacket();
                }

                //ADD QUEUE.
                _queue.enqueue(jitterBufferPacket);

                //THE ADD WAS SUCCESSFUL.
                result = true;
            }
        }

        else
        {
            //THE SEQUENCE NUMBER IS OLD: DROP THE NEW PACKET.
            Log.debugFormat(StringTable.getString(12538), new String[]{getName()});

            //THE ADD WAS NOT SUCCESSFUL.
            result = false;
        }

        return result;
    }

    //REMOVE PACKET.
    public JitterBufferPacket removePacket()
    {
        //VARIABLES.
        JitterBufferPacket packet;
        int expectedSeq;
        int seqNumValue;
        boolean addSequenceNumber = true;

        JitterBufferPacket result = null;

        //PEEK HEAD.
        packet = _queue.peek();

        //ARE WE AT THE END?
        if (packet == null)
        {
            // Counts consecutive empty reads. Once the count exceeds maxDepth, the next packet is
            // accepted whatever its sequence number.
            _empty++;

            //AFTER MORE THAN MAX DEPTH EMPTY READS,
            //RESET THE SEQUENCE NO. TO -1
            if (_empty > getMaxDepth())
	      {
		_lastSequenceNumber = -1;
	      };
        }

        else
        {
            //EXPECTED SEQ.
            expectedSeq = (_lastSequenceNumber + 1) & 0xFFFF;
            //DETERMINE SEQ VALUE.
            seqNumValue = packet.getPacket().getSequenceNumber();

            // With a gap and only one packet queued, the first call holds it back and returns
            // null. The next call releases it anyway. With more packets queued, the head is
            // released despite the gap.
            if (_lastSequenceNumber >= 0 && //NOT INITIALLY DEQUEING?
                    seqNumValue != expectedSeq && //DON'T HAVE WHAT WE'RE EXPECTING?
                    _queue.getCount() <= 1) //AND ONLY ONE PACKET LEFT IN THE QUEUE?
            {
                //BREAK AFTER AT LEAST ONE DEQUEUE.  OTHERWISE, KEEP WAITING.
                if (_oneLeft)
                {
                    addSequenceNumber = true;
                    _oneLeft = false;
                }
                else
                {
                    addSequenceNumber = false;
                    _oneLeft = true;
                }
            }

            else
            {
                addSequenceNumber = true;
            }

            //SHOULD WE ADD THE PACKET SEQUENCE NUMBER?
            if (addSequenceNumber)
            {
                //ADD THE LAST SENT SEQUENCE NUMBER
                _lastSequenceNumber = seqNumValue;

                result = _queue.dequeue ();
                _empty = 0;

            }
        }

        return result;
    }

    public void setName(String name){
        _name = name;
    }
}
