/*
 * Holds one RTP packet together with its media format, media stream, indices and timestamp, as
 * plain mutable fields with getters and setters.
 */
package fm.icelink;

class JitterBufferPacket
{
    private ICEMediaFormat _mediaFormat;

    public ICEMediaFormat getMediaFormat() {
        return _mediaFormat;
    }

    public void setMediaFormat(ICEMediaFormat value)
    {
        _mediaFormat = value;
    }

    private int _mediaIndex;

    public int getMediaIndex() {
        return _mediaIndex;
    }

    public void setMediaIndex(int value)
    {
        _mediaIndex = value;
    }

    private ICEMediaStream _mediaStream;

    public ICEMediaStream getMediaStream() {
        return _mediaStream;
    }

    public void setMediaStream(ICEMediaStream value)
    {
        _mediaStream = value;
    }

    /**
     * JitterBuffer orders, deduplicates and drops stale entries by
     * getPacket().getSequenceNumber(), so the packet must be set before this object is added to a
     * buffer.
     */
    private RTPPacket _packet;

    public RTPPacket getPacket() {
        return _packet;
    }

    public void setPacket(RTPPacket value)
    {
        _packet = value;
    }

    private int _streamIndex;

    public int getStreamIndex() {
        return _streamIndex;
    }

    public void setStreamIndex(int value)
    {
        _streamIndex = value;
    }

    private long _timestamp;

    public long getTimestamp() {
        return _timestamp;
    }

    public void setTimestamp(long value)
    {
        _timestamp = value;
    }
}
