// Stand-in for fm.icelink.SCTPCookieEchoChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** COOKIE ECHO (RFC 4960, section 3.3.11): the state cookie, returned as received. */
class SCTPCookieEchoChunk extends SCTPControlChunk
{
    private final byte[] _cookieBytes;

    public SCTPCookieEchoChunk(byte[] cookieBytes)
    {
        _chunkType = SCTPChunkType.getCookieEcho();
        _cookieBytes = cookieBytes;
    }

    public byte[] getCookieBytes() { return _cookieBytes; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)0);
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + _cookieBytes.length));
        b.addRange(_cookieBytes);
        SCTPAuxilary.addPadding(b);
        return b.toArray();
    }
}
