/*
 * Splits a message into Google data packets and joins them back, and converts a single packet to
 * and from bytes. On the wire each packet is four zero bytes, a status byte, then the payload, so
 * 1045 payload bytes plus 5 give the 1050 of _maxPacketSize. packetize and depacketize work on
 * whole arrays, while getBytes and parseBytes handle one packet. Start and end flags mark the
 * first and last part of a message.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.ByteCollection;
import fm.MathAssistant;

import java.util.ArrayList;

public class GoogleDataPacket
{
    public static int _maxPacketSize = 1050;
    private static byte _zeroByte = 0x00;
    private static byte[] _reservedBytes = {_zeroByte, _zeroByte, _zeroByte, _zeroByte};
    private boolean _endOfPartition;
    private byte[] _payload;
    private boolean _startOfPartition;

    public static byte[] depacketize(GoogleDataPacket[] googleDataPackets)
    {
        // Two passes: the first sums payload lengths to size the result, the second copies
        // payloads back to back in array order, so the input must already be in message order.
        byte[] dataChannelBytes;
        int dataChannelLength = 0;
        for (GoogleDataPacket googleDataPacket : googleDataPackets)
        {
            dataChannelLength += ArrayExtensions.getLength(googleDataPacket.getPayload());
        }
        dataChannelBytes = new byte[dataChannelLength];
        int dataChannelBytesIndex = 0;
        for (GoogleDataPacket googleDataPacket : googleDataPackets)
        {
            BitAssistant.copy(googleDataPacket.getPayload(), 
                0, 
                dataChannelBytes, 
                dataChannelBytesIndex, 
                ArrayExtensions.getLength(googleDataPacket.getPayload()));
            dataChannelBytesIndex += ArrayExtensions.getLength(googleDataPacket.getPayload());
        }
        return dataChannelBytes;
    }

    public static byte[] getBytes(GoogleDataPacket googleDataPacket)
    {
        ByteCollection bytes = new ByteCollection();

        //== Required four reserved bytes.
        bytes.addRange(_reservedBytes);

        // The value 32 is always set, value 1 marks the first part and value 2 the last, so a
        // one-part message gets 35.
        byte statusBit = 32;
        if (googleDataPacket.getStartOfPartition())
        {
            statusBit |= 1;
        }
        if (googleDataPacket.getEndOfPartition())
        {
            statusBit |= 2;
        }
        bytes.add(statusBit);

        bytes.addRange(googleDataPacket.getPayload());
        return bytes.toArray();
    }

    public static GoogleDataPacket[] packetize(byte[] data)
    {
        ArrayList<GoogleDataPacket> googleDataPackets = new ArrayList();
        // Uses as few parts as fit in 1045 bytes each; 2092 bytes give ceil(2.002) = 3 parts.
        int partitionCount = (int)MathAssistant.ceil((double)ArrayExtensions.getLength(data) / 1045);
        if (partitionCount == 0)
        {
            // An empty message still yields one packet, with an empty payload and both flags set.
            partitionCount = 1;
        }
        int messagePartitionLength = ArrayExtensions.getLength(data) / partitionCount;
        // Spreads the remainder over the first parts: 2092 bytes give 697 per part with 1 left
        // over, so the parts are 698, 697 and 697.
        int messageBytesLeftOver = ArrayExtensions.getLength(data) - (partitionCount * messagePartitionLength);
        int messageOffset = 0;
        for (int messagePartitionIndex = 0; messagePartitionIndex < partitionCount; ++messagePartitionIndex)
        {
            int partitionLength = messagePartitionLength;
            if (messagePartitionIndex < messageBytesLeftOver)
            {
                ++partitionLength;
            }
            GoogleDataPacket googleDataPacket = new GoogleDataPacket();
            googleDataPacket.setStartOfPartition((messagePartitionIndex == 0));
            googleDataPacket.setEndOfPartition((messagePartitionIndex == (partitionCount - 1)));
            googleDataPacket.setPayload(BitAssistant.subArray(data, messageOffset, partitionLength));
            googleDataPackets.add(googleDataPacket);
            messageOffset += partitionLength;
        }
        return googleDataPackets.toArray(new GoogleDataPacket[0]);
    }

    public static GoogleDataPacket parseBytes(byte[] data)
    {
        GoogleDataPacket ret = null;

    	// Anything shorter than the four reserved bytes plus the status byte is rejected with
    	// null.
    	if (ArrayExtensions.getLength(data) < 5)
        { 
            ret = null;
        }
    	else
        {
    		ret = new GoogleDataPacket();
    
    	    // The reserved bytes and the 32 value are not checked; only the start and end flags
    	    // are read.
    	    byte statusBits = data[4];
    	    if ((statusBits & 0x1) == 0x1)
    	    {
    	    	ret.setStartOfPartition(true);
    	    }
    	    if ((statusBits & 0x2) == 0x2)
    	    {
    	    	ret.setEndOfPartition(true);
    	    }
    
    	    ret.setPayload(BitAssistant.subArray(data, 5));
        }

        return ret;
    }

    public byte[] getBytes()
    {
        return getBytes(this);
    }

    public boolean getEndOfPartition()
    {
        return _endOfPartition;
    }

    public byte[] getPayload()
    {
        return _payload;
    }

    public boolean getStartOfPartition()
    {
        return _startOfPartition;
    }

    public void setEndOfPartition(boolean value)
    {
    	_endOfPartition = value;
    }

    public void setPayload(byte[] value)
    {
    	_payload = value;
    }

    public void setStartOfPartition(boolean value)
    {
    	_startOfPartition = value;
    }
}
