// Stand-in for fm.icelink.SCTPControlChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A chunk that is not DATA; some may not share a packet with DATA and SACK chunks. */
abstract class SCTPControlChunk extends SCTPChunk
{
    private boolean _canBundleWithDataAndSACKChunks = true;

    public boolean getCanBundleWithDataAndSACKChunks() { return _canBundleWithDataAndSACKChunks; }
    public void setCanBundleWithDataAndSACKChunks(boolean value) { _canBundleWithDataAndSACKChunks = value; }
}
