// Stand-in for fm.icelink.SCTPAbortChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** ABORT (RFC 4960, section 3.3.7): ends the association, with optional error causes. */
class SCTPAbortChunk extends SCTPErrorChunk
{
    public SCTPAbortChunk(SCTPErrorCause[] errorCauses)
    {
        super(SCTPChunkType.getAbort(), errorCauses);
        setCanBundleWithDataAndSACKChunks(false);
    }
}
