/*
 * Bundles one received RTPPacket with its ICEMediaFormat, its ICEMediaStream and two integer
 * indexes. Values are filled in through package-private setters and read through public getters.
 */
package fm.icelink;

class ICEAgentReceiveRTPArgs extends fm.Dynamic
{
    public ICEAgentReceiveRTPArgs()
    {
    }

    private ICEMediaFormat _mediaFormat;
    public ICEMediaFormat getMediaFormat()
    {
        return _mediaFormat;
    }
    void setMediaFormat(ICEMediaFormat value)
    {
        _mediaFormat = value;
    }

    /**
     * An unset index reads as 0, the same value a real first index would have.
     */
    private int _mediaIndex;
    public int getMediaIndex()
    {
        return _mediaIndex;
    }
    void setMediaIndex(int value)
    {
        _mediaIndex = value;
    }

    private ICEMediaStream _mediaStream;
    public ICEMediaStream getMediaStream()
    {
        return _mediaStream;
    }
    void setMediaStream(ICEMediaStream value)
    {
        _mediaStream = value;
    }

    /**
     * Holds a single packet, unlike the RTCP argument types, which carry an array.
     */
    private RTPPacket _packet;
    public RTPPacket getPacket()
    {
        return _packet;
    }
    void setPacket(RTPPacket value)
    {
        _packet = value;
    }

    private int _streamIndex;
    public int getStreamIndex()
    {
        return _streamIndex;
    }
    void setStreamIndex(int value)
    {
        _streamIndex = value;
    }
}
