// Stand-in for fm.icelink.SCTPUnrecognizedChunkType of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** Error cause 6, Unrecognized Chunk Type (RFC 4960, section 3.3.10.6): carries the chunk as received. */
class SCTPUnrecognizedChunkType extends SCTPErrorCause
{
    private final SCTPChunk _chunk;

    public SCTPUnrecognizedChunkType(SCTPChunk chunk)
    {
        _causeCode = 6;
        _chunk = chunk;
    }

    @Override
    public byte[] getBytes()
    {
        byte[] chunk = _chunk.getBytes();
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_causeCode));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + chunk.length));
        b.addRange(chunk);
        return b.toArray();
    }
}
