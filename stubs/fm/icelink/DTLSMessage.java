// Stand-in for fm.icelink.DTLSMessage of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import java.util.ArrayList;

/** One DTLS record of a datagram (RFC 6347, section 4.1): 13-byte header and fragment, kept raw. */
class DTLSMessage
{
    private final int _contentType;
    private final byte[] _raw;

    public DTLSMessage(int contentType, byte[] raw)
    {
        _contentType = contentType;
        _raw = raw;
    }

    public int getContentType() { return _contentType; }
    public byte[] getRaw() { return _raw; }

    /** The records of a datagram, in order; a truncated last record is left out. */
    public static DTLSMessage[] parseMultiple(byte[] data)
    {
        ArrayList<DTLSMessage> messages = new ArrayList<DTLSMessage>();
        int pos = 0;
        while (data != null && pos + 13 <= data.length)
        {
            int length = BitAssistant.toIntegerFromShortNetwork(data, pos + 11);
            if (pos + 13 + length > data.length)
            {
                break;
            }
            messages.add(new DTLSMessage(data[pos] & 0xFF, BitAssistant.subArray(data, pos, 13 + length)));
            pos += 13 + length;
        }
        return messages.toArray(new DTLSMessage[0]);
    }
}
