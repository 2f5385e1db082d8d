// Stand-in for fm.icelink.SCTPPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.IntegerHolder;
import java.util.ArrayList;

/** An SCTP packet (RFC 4960, section 3): common header, CRC32c checksum (appendix B) and chunks. */
class SCTPPacket
{
    private final SCTPCommonHeader _header;
    private final SCTPChunk[] _chunks;
    private SCTPChunk[] _unrecognizedChunksToReport = new SCTPChunk[0];

    public SCTPPacket(SCTPCommonHeader header, SCTPChunk[] chunks)
    {
        _header = header;
        _chunks = chunks;
    }

    public SCTPCommonHeader getHeader() { return _header; }
    public SCTPChunk[] getChunks() { return _chunks; }
    public SCTPChunk[] getUnrecognizedChunksThatShouldBeReportedToSender() { return _unrecognizedChunksToReport; }

    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.addRange(_header.getBytes());
        for (SCTPChunk chunk : _chunks)
        {
            b.addRange(chunk.getBytes());
            SCTPAuxilary.addPadding(b);
        }
        byte[] bytes = b.toArray();
        long crc = SCTPAuxilary.computeCRC32cForSCTP(bytes, 0, bytes.length);
        BitAssistant.copy(BitAssistant.getIntegerBytesFromLongNetwork(crc), 0, bytes, 8, 4);
        return bytes;
    }

    public static boolean verifyCRC32cChecksum(byte[] buffer, int offset, int length)
    {
        if (length < 12)
        {
            return false;
        }
        byte[] copy = BitAssistant.subArray(buffer, offset, length);
        long expected = BitAssistant.toLongFromIntegerNetwork(copy, 8);
        BitAssistant.copy(new byte[4], 0, copy, 8, 4);
        return SCTPAuxilary.computeCRC32cForSCTP(copy, 0, length) == expected;
    }

    public static SCTPPacket parseBytes(byte[] buffer, int offset, int length) throws Exception
    {
        if (length < 12)
        {
            throw new Exception("SCTP packet shorter than its common header.");
        }
        SCTPCommonHeader header = SCTPCommonHeader.parseBytes(buffer, offset);
        ArrayList<SCTPChunk> chunks = new ArrayList<SCTPChunk>();
        ArrayList<SCTPChunk> report = new ArrayList<SCTPChunk>();
        int end = offset + length;
        int at = offset + 12;
        while (at + 4 <= end)
        {
            int type = buffer[at] & 0xFF;
            int chunkLength = BitAssistant.toIntegerFromShortNetwork(buffer, at + 2);
            if (chunkLength < 4 || at + chunkLength > end)
            {
                throw new Exception("SCTP chunk length out of bounds.");
            }
            byte[] c = BitAssistant.subArray(buffer, at, chunkLength);
            IntegerHolder parsed = new IntegerHolder(0);
            SCTPChunk chunk = null;
            boolean stop = false;
            switch (type)
            {
                case 0: chunk = SCTPDataChunk.parseBytes(c); break;
                case 1:
                case 2: chunk = SCTPInitChunk.parseBytes(c); break;
                case 3: chunk = SCTPSackChunk.parseBytes(c); break;
                case 4: chunk = SCTPHeartbeatChunk.parseBytes(c, parsed); break;
                case 5: chunk = new SCTPHeartbeatAckChunk(SCTPTLVParameter.parseBytes(c, 4, parsed)); break;
                case 6: chunk = new SCTPAbortChunk(SCTPErrorChunk.parseCauses(c, 4, chunkLength)); break;
                case 7: chunk = SCTPShutdownChunk.parseBytes(c, parsed); break;
                case 8: chunk = SCTPShutdownAckChunk.parseBytes(c, parsed); break;
                case 9: chunk = new SCTPErrorChunk(SCTPErrorChunk.parseCauses(c, 4, chunkLength)); break;
                case 10: chunk = new SCTPCookieEchoChunk(BitAssistant.subArray(c, 4, chunkLength - 4)); break;
                case 11: chunk = new SCTPCookieAckChunk(); break;
                case 14: chunk = SCTPShutdownCompleteChunk.parseBytes(c, parsed); break;
                default:
                    // the two high bits of an unknown type say what to do (RFC 4960, section 3.2)
                    final byte[] raw = c;
                    SCTPChunk unknown = new SCTPChunk() { { _chunkType = raw[0]; } @Override public byte[] getBytes() { return raw; } };
                    unknown.setUnrecognized(true);
                    if ((type & 0x40) != 0)
                    {
                        report.add(unknown);
                    }
                    stop = (type & 0x80) == 0;
                    break;
            }
            if (chunk != null)
            {
                chunks.add(chunk);
            }
            if (stop)
            {
                break;
            }
            at += chunkLength + SCTPAuxilary.calculatePaddingBytes(chunkLength);
        }
        SCTPPacket packet = new SCTPPacket(header, chunks.toArray(new SCTPChunk[0]));
        packet._unrecognizedChunksToReport = report.toArray(new SCTPChunk[0]);
        return packet;
    }
}
