// Stand-in for fm.icelink.SCTPInitAckChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** INIT ACK (RFC 4960, section 3.3.3): an INIT's layout, with the state cookie that COOKIE ECHO returns. */
class SCTPInitAckChunk extends SCTPInitChunk
{
    private SCTPStateCookieChunkParameter _stateCookieChunk;

    public SCTPInitAckChunk(long initiateTag, long aRWND, int numberOfOutboundStreams, int maximumInboundStreams, long initialTSN,
        SCTPStateCookieChunkParameter stateCookie, SCTPTLVParameter[] addresses, SCTPTLVParameter hostName,
        SCTPUnrecognizedParameterChunkParameter unrecognizedParameters)
    {
        this(initiateTag, aRWND, numberOfOutboundStreams, maximumInboundStreams, initialTSN);
        _stateCookieChunk = stateCookie;
        add(stateCookie);
        addAll(addresses);
        add(hostName);
        add(unrecognizedParameters);
    }

    SCTPInitAckChunk(long initiateTag, long aRWND, int os, int mis, long itsn)
    {
        super(SCTPChunkType.getInitAck(), initiateTag, aRWND, os, mis, itsn);
    }

    public SCTPStateCookieChunkParameter getStateCookieChunk() { return _stateCookieChunk; }

    @Override
    protected void readStateCookie(byte[] value)
    {
        _stateCookieChunk = new SCTPStateCookieChunkParameter(value);
    }
}
