package fm.icelink.webrtc;

import fm.icelink.RTPPacket;
import fm.icelink.StreamFormat;

/**
 * Class RemoteRenderDelayedPacket.
 * 
 */
class RemoteRenderDelayedPacket
{
    /**
     * Field _format.
     * 
     */
    private StreamFormat _format;

    /**
     * Field _packet.
     * 
     */
    private RTPPacket _packet;

    /**
     * Field _timestamp.
     * 
     */
    private long _timestamp;

    /**
     * Method setFormat.
     *
     * @param value StreamFormat
     * 
     */
    public void setFormat(final StreamFormat value)
    {
        _format = value;
    }

    /**
     * Method setPacket.
     *
     * @param value RTPPacket
     * 
     */
    public void setPacket(final RTPPacket value)
    {
        _packet = value;
    }

    /**
     * Method setTimestamp.
     *
     * @param value long
     * 
     */
    public void setTimestamp(final long value)
    {
        _timestamp = value;
    }

    // 
    // Public Methods
    // 

    /**
     * Method isReady.
     *
     * @param currentTimeMillis long
     * @return boolean
     * 
     */
    public boolean isReady(final long currentTimeMillis)
    {
        // Ready once the scheduled time in milliseconds has been reached, so the comparison
        // includes equal times.
        return getTimestamp() <= currentTimeMillis;
    }

    // 
    // Public Properties
    // 

    /**
     * Method getFormat.
     *
     * @return StreamFormat
     * 
     */
    public StreamFormat getFormat()
    {
        return _format;
    }

    /**
     * Method getPacket.
     *
     * @return RTPPacket
     * 
     */
    public RTPPacket getPacket()
    {
        return _packet;
    }

    /**
     * Method getTimestamp.
     *
     * @return long
     * 
     */
    public long getTimestamp()
    {
        return _timestamp;
    }

    /**
     * Method RemoteRenderDelayedPacket.
     *
     * @param packet RTPPacket
     * @param format StreamFormat
     * @param timestamp long
     * 
     */
    public RemoteRenderDelayedPacket(final RTPPacket packet, final StreamFormat format, final long timestamp)
    {
        // Holds a packet together with its format and the time at which isReady starts to report
        // true.
        setPacket(packet);
        setFormat(format);
        setTimestamp(timestamp);
    }
}
