// Stand-in for fm.icelink.SCTPUnrecognizedParameters of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** Error cause 8, Unrecognized Parameters (RFC 4960, section 3.3.10.8): the parameters as received. */
class SCTPUnrecognizedParameters extends SCTPErrorCause
{
    private final SCTPGenericChunkParameter[] _parameters;

    public SCTPUnrecognizedParameters(SCTPGenericChunkParameter[] parameters)
    {
        _causeCode = 8;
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
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_causeCode));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + body.getCount()));
        b.addRange(body.toArray());
        return b.toArray();
    }
}
