// Stand-in for fm.icelink.SCTPUnrecognizedParameterChunkParameter of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** INIT ACK parameter 8, Unrecognized Parameter (RFC 4960, section 3.3.3): the INIT's unknown parameters. */
class SCTPUnrecognizedParameterChunkParameter extends SCTPTLVParameter
{
    private final SCTPGenericChunkParameter[] _parameters;

    public SCTPUnrecognizedParameterChunkParameter(SCTPGenericChunkParameter[] parameters)
    {
        _chunkParameterType = 8;
        _parameters = parameters;
    }

    @Override
    public byte[] getBytes()
    {
        ByteCollection body = new ByteCollection();
        for (SCTPGenericChunkParameter p : _parameters)
        {
            body.addRange(p.getBytes());
        }
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_chunkParameterType));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + body.getCount()));
        b.addRange(body.toArray());
        return b.toArray();
    }
}
