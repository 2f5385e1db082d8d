// Stand-in for fm.icelink.SCTPDataChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;

/** DATA (RFC 4960, section 3.3.1): one fragment of a user message, with the sender's bookkeeping. */
class SCTPDataChunk extends SCTPChunk
{
    private final boolean _unordered;
    private final boolean _beginning;
    private final boolean _ending;
    private final long _tsn;
    private final int _streamIdentifier;
    private final int _streamSequenceNumber;
    private final long _payloadProtocolIdentifier;
    private final byte[] _userData;

    private boolean _acked;
    private boolean _raised;
    private long _transmissionTime = -1;
    private SendSCTPArgs _sendArgs;

    public SCTPDataChunk(boolean unordered, boolean beginning, boolean ending, long tsn, int streamIdentifier,
        int streamSequenceNumber, long payloadProtocolIdentifier, byte[] userData)
    {
        _chunkType = SCTPChunkType.getData();
        _unordered = unordered;
        _beginning = beginning;
        _ending = ending;
        _tsn = tsn;
        _streamIdentifier = streamIdentifier;
        _streamSequenceNumber = streamSequenceNumber;
        _payloadProtocolIdentifier = payloadProtocolIdentifier;
        _userData = userData;
    }

    public boolean getUnordered() { return _unordered; }
    public boolean getBeginning() { return _beginning; }
    public boolean getEnding() { return _ending; }
    public long getTSN() { return _tsn; }
    public int getStreamIdentifier() { return _streamIdentifier; }
    public int getStreamSequenceNumber() { return _streamSequenceNumber; }
    public long getPayloadProtocolIdentifier() { return _payloadProtocolIdentifier; }
    public byte[] getUserData() { return _userData; }

    public boolean getAcked() { return _acked; }
    public void setAcked(boolean value) { _acked = value; }
    public boolean getRaised() { return _raised; }
    public void setRaised(boolean value) { _raised = value; }
    /** When the chunk was last sent (ms), or -1 if never. */
    public long getTransmissionTime() { return _transmissionTime; }
    public void setTransmissionTime(long value) { _transmissionTime = value; }
    public SendSCTPArgs getSendArgs() { return _sendArgs; }
    public void setSendArgs(SendSCTPArgs value) { _sendArgs = value; }

    @Override
    public byte[] getBytes()
    {
        ByteCollection b = new ByteCollection();
        b.add(_chunkType);
        b.add((byte)((_unordered ? 4 : 0) | (_beginning ? 2 : 0) | (_ending ? 1 : 0)));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(16 + _userData.length));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_tsn));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_streamIdentifier));
        b.addRange(BitAssistant.getShortBytesFromIntegerNetwork(_streamSequenceNumber));
        b.addRange(BitAssistant.getIntegerBytesFromLongNetwork(_payloadProtocolIdentifier));
        b.addRange(_userData);
        SCTPAuxilary.addPadding(b);
        return b.toArray();
    }

    /** Reads a DATA chunk that starts at buffer[0] (length without padding in its header). */
    public static SCTPDataChunk parseBytes(byte[] buffer) throws Exception
    {
        int length = BitAssistant.toIntegerFromShortNetwork(buffer, 2);
        if (length < 17)
        {
            throw new Exception("DATA chunk without user data.");
        }
        int flags = buffer[1];
        return new SCTPDataChunk((flags & 4) != 0, (flags & 2) != 0, (flags & 1) != 0,
            BitAssistant.toLongFromIntegerNetwork(buffer, 4),
            BitAssistant.toIntegerFromShortNetwork(buffer, 8),
            BitAssistant.toIntegerFromShortNetwork(buffer, 10),
            BitAssistant.toLongFromIntegerNetwork(buffer, 12),
            BitAssistant.subArray(buffer, 16, length - 16));
    }
}
