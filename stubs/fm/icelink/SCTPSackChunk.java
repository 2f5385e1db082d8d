// Stand-in for fm.icelink.SCTPSackChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** SACK (RFC 4960, section 3.3.4): cumulative TSN ack, receiver window, gap ack blocks and duplicate TSNs. */
class SCTPSackChunk extends SCTPControlChunk
{
    private final long _cumulativeTSNACK;
    private final long _aRWND;
    private final SCTPGapAckBlock[] _gapAckBlocks;
    private final long[] _duplicateTSNs;

    public SCTPSackChunk(long cumulativeTSNACK, long aRWND, SCTPGapAckBlock[] gapAckBlocks, long[] duplicateTSNs)
    {
        _chunkType = SCTPChunkType.getSack();
        _cumulativeTSNACK = cumulativeTSNACK;
        _aRWND = aRWND;
        _gapAckBlocks = gapAckBlocks == null ? new SCTPGapAckBlock[0] : gapAckBlocks;
        _duplicateTSNs = duplicateTSNs == null ? new long[0] : duplicateTSNs;
    }

    public long getCumulativeTSNACK() { return _cumulativeTSNACK; }
    public long getA_RWND() { return _aRWND; }
    public SCTPGapAckBlock[] getGapAckBlocks() { return _gapAckBlocks; }
    public long[] getDuplicateTSNs() { return _duplicateTSNs; }

    @Override
    public byte[] getBytes()
    {
        return getBytes(Integer.MAX_VALUE);
    }

    /** The chunk with as many gap ack blocks (then duplicate TSNs) as fit in maxSize bytes. */
    public byte[] getBytes(int maxSize)
    {
        int gaps = Math.max(0, Math.min(_gapAckBlocks.length, (maxSize - 16) / 4));
        int dups = Math.max(0, Math.min(_duplicateTSNs.length, (maxSize - 16 - 4 * gaps) / 4));
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)0);
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(16 + 4 * gaps + 4 * dups));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_cumulativeTSNACK));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_aRWND));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(gaps));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(dups));
        for (int i = 0; i < gaps; i++)
        {
            b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_gapAckBlocks[i].getGapAckBlockStart()));
            b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_gapAckBlocks[i].getGapAckBlockEnd()));
        }
        for (int i = 0; i < dups; i++)
        {
            b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_duplicateTSNs[i]));
        }
        return b.toArray();
    }

    public static SCTPSackChunk parseBytes(byte[] buffer) throws Exception
    {
        int gaps = BitAssistant.toIntegerFromShortNetwork(buffer, 12);
        int dups = BitAssistant.toIntegerFromShortNetwork(buffer, 14);
        if (16 + 4 * gaps + 4 * dups > buffer.length)
        {
            throw new Exception("SACK chunk shorter than its block counts.");
        }
        SCTPGapAckBlock[] blocks = new SCTPGapAckBlock[gaps];
        for (int i = 0; i < gaps; i++)
        {
            blocks[i] = new SCTPGapAckBlock(BitAssistant.toIntegerFromShortNetwork(buffer, 16 + 4 * i),
                BitAssistant.toIntegerFromShortNetwork(buffer, 18 + 4 * i));
        }
        long[] duplicates = new long[dups];
        for (int i = 0; i < dups; i++)
        {
            duplicates[i] = BitAssistant.toLongFromIntegerNetwork(buffer, 16 + 4 * gaps + 4 * i);
        }
        return new SCTPSackChunk(BitAssistant.toLongFromIntegerNetwork(buffer, 4),
            BitAssistant.toLongFromIntegerNetwork(buffer, 8), blocks, duplicates);
    }
}
