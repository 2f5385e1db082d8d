/*
 * Bundles one received SCTPMessage with its ICEMediaStream and three integer indexes: channel,
 * media and stream. Only fm.icelink code can set them, because the setters are package-private.
 */
package fm.icelink;

class ICEAgentReceiveSCTPArgs extends fm.Dynamic
{
    public ICEAgentReceiveSCTPArgs()
    {
    }

    /**
     * Each index defaults to 0 when unset, which looks the same as a genuine index 0, so the
     * producer must set all three.
     */
    private int _channelIndex;
    public int getChannelIndex()
    {
        return _channelIndex;
    }
    void setChannelIndex(int value)
    {
        _channelIndex = value;
    }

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

    private SCTPMessage _message;
    public SCTPMessage getMessage()
    {
        return _message;
    }
    void setMessage(SCTPMessage value)
    {
        _message = value;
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
