// Stand-in for fm.icelink.RTCPSrPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.Binary;
import fm.ByteCollection;
import java.util.ArrayList;

/** A sender report (RFC 3550, section 6.4.1). */
public class RTCPSrPacket extends RTCPReportPacket
{
    private long _ntpTimestamp;
    private long _rtpTimestamp;
    private long _packetCount;
    private long _octetCount;

    public RTCPSrPacket() { }

    public long getNTPTimestamp() { return _ntpTimestamp; }
    public void setNTPTimestamp(long value) { _ntpTimestamp = value; }
    public long getRTPTimestamp() { return _rtpTimestamp; }
    public void setRTPTimestamp(long value) { _rtpTimestamp = value; }
    public long getPacketCount() { return _packetCount; }
    public void setPacketCount(long value) { _packetCount = value; }
    public long getOctetCount() { return _octetCount; }
    public void setOctetCount(long value) { _octetCount = value; }

    @Override
    protected void serialize()
    {
        RTCPReportBlock[] blocks = getReportBlocks();
        setFirstByte((byte)(blocks == null ? 0 : blocks.length));
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(getSynchronizationSource()));
        b.addRange(Binary.toBytes64(_ntpTimestamp, false));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_rtpTimestamp));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_packetCount));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_octetCount));
        if (blocks != null) for (RTCPReportBlock block : blocks) b.addRange(block.getBytes());
        setPayload(b.toArray());
    }

    @Override
    protected void deserialize()
    {
        byte[] p = getPayload();
        if (p.length < 24) return;
        setSynchronizationSource(BitAssistant.toLongFromIntegerNetwork(p, 0));
        _ntpTimestamp = Binary.fromBytes64(p, 4, false);
        _rtpTimestamp = BitAssistant.toLongFromIntegerNetwork(p, 12);
        _packetCount = BitAssistant.toLongFromIntegerNetwork(p, 16);
        _octetCount = BitAssistant.toLongFromIntegerNetwork(p, 20);
        ArrayList<RTCPReportBlock> blocks = new ArrayList<RTCPReportBlock>();
        for (int i = 0, pos = 24; i < getFirstByte() && pos + 24 <= p.length; i++, pos += 24) blocks.add(RTCPReportBlock.parseBytes(BitAssistant.subArray(p, pos, 24)));
        setReportBlocks(blocks.toArray(new RTCPReportBlock[0]));
    }
}
