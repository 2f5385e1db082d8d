package fm.icelink.webrtc;

import java.util.ArrayList;

/**
 * Mutable per-channel record that pairs an SCTP channel index with its state, channel information
 * and queue of outgoing messages. Nothing here is synchronized.
 */
class InternalReliableDataChannel
{
    
    /**
     * Creates a new instance of the InternalReliableDataChannel object.
     */
    public InternalReliableDataChannel(int channelId, ReliableChannelState state, ReliableDataChannel channelInfo)
    {
        setSCTPChannelIndex(channelId);
        setState(state);
        setChannelInfo(channelInfo);
        // Every channel starts with an empty outgoing queue. getOutgoingBuffer returns this same
        // list, so callers queue and drain messages in place.
        setOutgoingBuffer(new ArrayList<ReliableMessage>());
    }
    private int _sctpChannelIndex;
    /**
     * The SCTP channel index for the channel.
     */
    public int getSCTPChannelIndex()
    {
        return _sctpChannelIndex;
    }
    
    public void setSCTPChannelIndex(int value)
    {
        _sctpChannelIndex = value;
    }

    
    private ReliableChannelState _state;
    /**
     * The state of the reliable channel.
     */
    public ReliableChannelState getState()
    {
        return _state;
    }
    
    public void setState(ReliableChannelState value)
    {
        _state = value;
    }


    
    private ReliableDataChannel _channelInfo;
    /**
     * Information about the reliable channel.
     */
    public ReliableDataChannel getChannelInfo()
    {
        return _channelInfo;
    }
    
    public void setChannelInfo(ReliableDataChannel value)
    {
        _channelInfo = value;
    }
    
    private ArrayList<ReliableMessage> _outgoingBuffer;
    /**
     * Messages to be sent over the reliable channel.
     */
    public ArrayList<ReliableMessage> getOutgoingBuffer()
    {
        return _outgoingBuffer;
    }
    
    public void setOutgoingBuffer(ArrayList<ReliableMessage> value)
    {
        _outgoingBuffer = value;
    }
}
