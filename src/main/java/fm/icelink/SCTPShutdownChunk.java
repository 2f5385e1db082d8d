/*
 * Encodes and decodes the SCTP SHUTDOWN chunk, eight bytes made of type, zero flags, length 8 and
 * the 32-bit cumulative TSN ack. getBytes delegates to the static encoder, and parseBytes rebuilds
 * a chunk from a buffer.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;

class SCTPShutdownChunk extends SCTPControlChunk
{
    public SCTPShutdownChunk(long tsnAck)
    {
        _chunkType = SCTPChunkType.getShutdown();
        setCumulativeTSNAck(tsnAck);
        super.setCanBundleWithDataAndSACKChunks(false);
        super.setUnrecognized(false);
    }

    public static byte[] getBytes(SCTPShutdownChunk shutdownChunk)
    {
        ByteCollection buffer = new ByteCollection();
        // Chunk type
        buffer.add((byte)shutdownChunk.getType());
        // Chunk flags
        buffer.add((byte)0); // No flags.
        // Chunk length
        buffer.addRange(BitAssistant.getShortBytesFromIntegerNetwork(8));
        // Cumulative TSN Ack
        buffer.addRange(BitAssistant.getIntegerBytesFromLongNetwork(shutdownChunk.getCumulativeTSNAck()));

        return buffer.toArray();
    }

    /**
     * Expects buffer to start at the chunk header and reads the TSN at offset 4. byteCount is set
     * to 8 before the read, so a buffer that is too short falls into the catch, which resets it to
     * 0 and returns null.
     */
    public static SCTPShutdownChunk parseBytes(byte[] buffer, IntegerHolder byteCount)
    {
        try
        {
            byteCount.setValue(8);
            return new SCTPShutdownChunk(BitAssistant.toLongFromIntegerNetwork(buffer, 4));
        }
        catch (Exception ex)
        {
            byteCount.setValue(0);
            return null;
        }
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }

    /**
     * Holds the 32-bit TSN as a long; getBytes writes it back as 4 network-order bytes.
     */
    private long _cumulativeTSNAck;

    public long getCumulativeTSNAck()
    {
        return _cumulativeTSNAck;
    }

    public void setCumulativeTSNAck(long value)
    {
        _cumulativeTSNAck = value;
    }
}
