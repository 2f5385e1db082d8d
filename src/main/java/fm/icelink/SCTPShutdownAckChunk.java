/*
 * Encodes and decodes the SCTP SHUTDOWN ACK chunk, which has no body: four bytes of type, zero
 * flags and length 4.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;

class SCTPShutdownAckChunk extends SCTPControlChunk
{
    public SCTPShutdownAckChunk()
    {
        // Marked as not bundled with DATA or SACK chunks.
        super.setCanBundleWithDataAndSACKChunks(false);
        _chunkType = SCTPChunkType.getShutdownAck();
        super.setUnrecognized(false);
    }

    public static byte[] getBytes(SCTPShutdownAckChunk shutdownAckChunk)
    {
        ByteCollection buffer = new ByteCollection();
        buffer.add((byte)shutdownAckChunk.getType());
        buffer.add((byte)0); // No flags.
        buffer.insertRange(2, BitAssistant.getShortBytesFromIntegerNetwork(4));
        return buffer.toArray();
    }

    /**
     * Reads nothing from buffer, so it never fails and always reports 4 bytes consumed.
     */
    public static SCTPShutdownAckChunk parseBytes(byte[] buffer, IntegerHolder byteCount)
    {
        byteCount.setValue(4);
        return new SCTPShutdownAckChunk();
    }

    @Override
    public byte[] getBytes()
    {
        return getBytes(this);
    }
}
