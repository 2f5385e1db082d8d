/*
 * Bundles outgoing RTCP packets with the ICEMediaStream they go out on and two integer indexes.
 * Setters are package-private and getters are public.
 */
package fm.icelink;

class ICEAgentSendRTCPArgs extends fm.Dynamic
{
    public ICEAgentSendRTCPArgs()
    {
    }

    /**
     * Unset indexes read as 0, indistinguishable from a real index 0.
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
     * The getter returns this array itself, not a copy.
     */
    private RTCPPacket[] _packets;
    public RTCPPacket[] getPackets()
    {
        return _packets;
    }
    void setPackets(RTCPPacket[] value)
    {
        _packets = value;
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
