// Stand-in for fm.icelink.SCTPErrorChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import java.util.ArrayList;

/** OPERATION ERROR (RFC 4960, section 3.3.10): a list of error causes. */
class SCTPErrorChunk extends SCTPControlChunk
{
    private final SCTPErrorCause[] _errorCauses;

    public SCTPErrorChunk(SCTPErrorCause[] errorCauses)
    {
        this(SCTPChunkType.getError(), errorCauses);
    }

    SCTPErrorChunk(byte chunkType, SCTPErrorCause[] errorCauses)
    {
        _chunkType = chunkType;
        _errorCauses = errorCauses;
    }

    public SCTPErrorCause[] getErrorCauses() { return _errorCauses; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)0);
        b.addRange(new byte[2]);
        if (_errorCauses != null)
        {
            for (SCTPErrorCause cause : _errorCauses)
            {
                b.addRange(cause.getBytes());
                SCTPAuxilary.addPadding(b);
            }
        }
        byte[] bytes = b.toArray();
        BitAssistant.copy(BitAssistant.getShortBytesFromIntegerNetwork(bytes.length), 0, bytes, 2, 2);
        return bytes;
    }

    /** Reads the causes of an ERROR or ABORT chunk whose value spans [offset, end). */
    static SCTPErrorCause[] parseCauses(byte[] buffer, int offset, int end)
    {
        ArrayList<SCTPErrorCause> causes = new ArrayList<SCTPErrorCause>();
        while (offset + 4 <= end)
        {
            final int code = BitAssistant.toIntegerFromShortNetwork(buffer, offset);
            int length = BitAssistant.toIntegerFromShortNetwork(buffer, offset + 2);
            if (length < 4 || offset + length > end)
            {
                break;
            }
            final byte[] raw = BitAssistant.subArray(buffer, offset, length);
            SCTPErrorCause cause = (code == 3) ? SCTPStaleCookieError.parseBytes(raw, new fm.IntegerHolder(0)) : null;
            if (cause == null)
            {
                cause = new SCTPErrorCause()
                {
                    { _causeCode = code; }
                    @Override public byte[] getBytes() { return raw; }
                };
            }
            causes.add(cause);
            offset += length + SCTPAuxilary.calculatePaddingBytes(length);
        }
        return causes.toArray(new SCTPErrorCause[0]);
    }
}
