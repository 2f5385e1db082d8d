// Stand-in for fm.icelink.SCTPStateCookieChunkParameter of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** INIT ACK parameter 7, State Cookie (RFC 4960, section 3.3.3): the sender holds the cookie, the receiver
 *  only its opaque bytes. */
class SCTPStateCookieChunkParameter extends SCTPTLVParameter
{
    private final SCTPStateCookie _stateCookie;
    private final byte[] _stateCookieBytes;

    public SCTPStateCookieChunkParameter(SCTPStateCookie stateCookie) throws Exception
    {
        _chunkParameterType = 7;
        _stateCookie = stateCookie;
        _stateCookieBytes = stateCookie.getBytes();
    }

    SCTPStateCookieChunkParameter(byte[] stateCookieBytes)
    {
        _chunkParameterType = 7;
        _stateCookie = null;
        _stateCookieBytes = stateCookieBytes;
    }

    public SCTPStateCookie getStateCookie() { return _stateCookie; }
    public byte[] getStateCookieBytes() { return _stateCookieBytes; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_chunkParameterType));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + _stateCookieBytes.length));
        b.addRange(_stateCookieBytes);
        SCTPAuxilary.addPadding(b);
        return b.toArray();
    }
}
