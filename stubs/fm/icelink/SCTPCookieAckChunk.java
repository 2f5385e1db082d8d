// Stand-in for fm.icelink.SCTPCookieAckChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** COOKIE ACK (RFC 4960, section 3.3.12): a bare 4-byte chunk. */
class SCTPCookieAckChunk extends SCTPControlChunk
{
    public SCTPCookieAckChunk()
    {
        _chunkType = SCTPChunkType.getCookieAck();
    }

    @Override
    public byte[] getBytes()
    {
        return new byte[] { _chunkType, 0, 0, 4 };
    }
}
