// Stand-in for fm.icelink.SCTPHeartbeatAckChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** HEARTBEAT ACK (RFC 4960, section 3.3.6): echoes the heartbeat info parameter. */
class SCTPHeartbeatAckChunk extends SCTPControlChunk
{
    private final SCTPTLVParameter _heartbeatInfo;

    public SCTPHeartbeatAckChunk(SCTPTLVParameter heartbeatInfo)
    {
        _chunkType = SCTPChunkType.getHeartbeatAck();
        _heartbeatInfo = heartbeatInfo;
        setCanBundleWithDataAndSACKChunks(false);
    }

    public SCTPTLVParameter getHeartbeatInfo() { return _heartbeatInfo; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)0);
        byte[] info = _heartbeatInfo.getBytes();
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(4 + info.length));
        b.addRange(info);
        return b.toArray();
    }
}
