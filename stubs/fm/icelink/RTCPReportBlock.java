// Stand-in for fm.icelink.RTCPReportBlock of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** A reception report block (RFC 3550, section 6.4.1); -1 marks a field not yet filled in. */
public class RTCPReportBlock
{
    private long _synchronizationSource;
    private int _fractionLost = -1;
    private int _cumulativeNumberOfPacketsLost = -1;
    private long _extendedHighestSequenceNumberReceived = -1;
    private long _interarrivalJitter = -1;
    private long _lastSenderReportTimestamp = -1;
    private long _delaySinceLastSenderReport = -1;

    public long getSynchronizationSource() { return _synchronizationSource; }
    public void setSynchronizationSource(long value) { _synchronizationSource = value; }
    public int getFractionLost() { return _fractionLost; }
    public void setFractionLost(int value) { _fractionLost = value; }
    public int getCumulativeNumberOfPacketsLost() { return _cumulativeNumberOfPacketsLost; }
    public void setCumulativeNumberOfPacketsLost(int value) { _cumulativeNumberOfPacketsLost = value; }
    public long getExtendedHighestSequenceNumberReceived() { return _extendedHighestSequenceNumberReceived; }
    public void setExtendedHighestSequenceNumberReceived(long value) { _extendedHighestSequenceNumberReceived = value; }
    public long getInterarrivalJitter() { return _interarrivalJitter; }
    public void setInterarrivalJitter(long value) { _interarrivalJitter = value; }
    public long getLastSenderReportTimestamp() { return _lastSenderReportTimestamp; }
    public void setLastSenderReportTimestamp(long value) { _lastSenderReportTimestamp = value; }
    /** In units of 1/65536 seconds on the wire. */
    public long getDelaySinceLastSenderReport() { return _delaySinceLastSenderReport; }
    public void setDelaySinceLastSenderReport(long value) { _delaySinceLastSenderReport = value; }

    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_synchronizationSource));
        long lost = Math.max(0, _cumulativeNumberOfPacketsLost);
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(((long)Math.max(0, _fractionLost) << 24) | (lost & 0xFFFFFF)));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(Math.max(0, _extendedHighestSequenceNumberReceived)));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(Math.max(0, _interarrivalJitter)));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(Math.max(0, _lastSenderReportTimestamp)));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(Math.max(0, _delaySinceLastSenderReport)));
        return b.toArray();
    }

    public static RTCPReportBlock parseBytes(byte[] bytes)
    {
        if (bytes == null || bytes.length < 24) return null;
        RTCPReportBlock r = new RTCPReportBlock();
        r._synchronizationSource = BitAssistant.toLongFromIntegerNetwork(bytes, 0);
        r._fractionLost = bytes[4] & 0xFF;
        r._cumulativeNumberOfPacketsLost = (int)(BitAssistant.toLongFromIntegerNetwork(bytes, 4) & 0xFFFFFF);
        r._extendedHighestSequenceNumberReceived = BitAssistant.toLongFromIntegerNetwork(bytes, 8);
        r._interarrivalJitter = BitAssistant.toLongFromIntegerNetwork(bytes, 12);
        r._lastSenderReportTimestamp = BitAssistant.toLongFromIntegerNetwork(bytes, 16);
        r._delaySinceLastSenderReport = BitAssistant.toLongFromIntegerNetwork(bytes, 20);
        return r;
    }

    /** The fraction lost (an 8-bit fixed-point fraction on the wire) as a fraction of 1. */
    public double getPercentLost() { return _fractionLost / 256.0; }
}
