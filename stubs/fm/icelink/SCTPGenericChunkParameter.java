// Stand-in for fm.icelink.SCTPGenericChunkParameter of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** A parameter of a type this stack does not read: kept as its value bytes. */
class SCTPGenericChunkParameter extends SCTPTLVParameter
{
    private final byte[] _value;

    public SCTPGenericChunkParameter(int type, byte[] value)
    {
        _chunkParameterType = type;
        _value = value;
    }

    public byte[] getValue() { return _value; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_chunkParameterType));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + _value.length));
        b.addRange(_value);
        while (b.getCount() % 4 != 0) b.add((byte)0);
        return b.toArray();
    }
}
