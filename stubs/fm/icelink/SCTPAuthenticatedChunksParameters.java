// Stand-in for fm.icelink.SCTPAuthenticatedChunksParameters of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Whether an endpoint offers authenticated chunks (RFC 4895: RANDOM, CHUNKS, HMAC-ALGO parameters). */
class SCTPAuthenticatedChunksParameters
{
    private final boolean _supported;

    public SCTPAuthenticatedChunksParameters(boolean supported) { _supported = supported; }

    public boolean getSCTPAuthenticatedChunksSupportedByThisEndpoint() { return _supported; }
}
