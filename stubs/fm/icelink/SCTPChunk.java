// Stand-in for fm.icelink.SCTPChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A chunk of an SCTP packet (RFC 4960, section 3.2): type, flags, length and value. */
abstract class SCTPChunk
{
    protected byte _chunkType;
    private boolean _unrecognized;

    public int getType() { return _chunkType & 0xFF; }
    public boolean getUnrecognized() { return _unrecognized; }
    public void setUnrecognized(boolean value) { _unrecognized = value; }

    public abstract byte[] getBytes();
}
