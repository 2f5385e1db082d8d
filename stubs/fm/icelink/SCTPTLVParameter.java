// Stand-in for fm.icelink.SCTPTLVParameter of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.IntegerHolder;

/** A type-length-value chunk parameter (RFC 4960, section 3.2.1), padded to 4 bytes. */
abstract class SCTPTLVParameter
{
    protected int _chunkParameterType;

    public int getType() { return _chunkParameterType; }

    public abstract byte[] getBytes();

    /** Parses the parameter at offset; bytesParsed gets its padded length. */
    public static SCTPTLVParameter parseBytes(byte[] buffer, int offset, IntegerHolder bytesParsed) throws Exception
    {
        int type = BitAssistant.toIntegerFromShortNetwork(buffer, offset);
        int length = BitAssistant.toIntegerFromShortNetwork(buffer, offset + 2);
        if (length < 4 || offset + length > buffer.length) throw new Exception("Malformed SCTP parameter.");
        byte[] p = BitAssistant.subArray(buffer, offset, length);
        IntegerHolder ignored = new IntegerHolder(0);
        SCTPTLVParameter result;
        switch (type)
        {
            case 0x1: result = SCTPHeartbeatInfoChunkParameter.parseBytes(p, ignored); break;
            case 0x5: result = SCTPIPv4ChunkParameter.parseBytes(p, ignored); break;
            case 0xb: result = SCTPHostNameAddressChunkParameter.parseBytes(p, ignored); break;
            default: result = new SCTPGenericChunkParameter(type, BitAssistant.subArray(p, 4, length - 4)); break;
        }
        bytesParsed.setValue((length + 3) / 4 * 4);
        return result;
    }
}
