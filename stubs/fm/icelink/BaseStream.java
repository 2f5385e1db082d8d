// Stand-in for fm.icelink.BaseStream of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Delegate;
import fm.SingleAction;

/** What a stream is (type, protocol, direction, RTCP multiplexing, DTLS) and the link events it raises to its handlers. */
public abstract class BaseStream extends fm.Dynamic
{
    private StreamType _type;
    private StreamProtocol _protocol;
    private Direction _direction = Direction.SendReceive;
    private boolean _multiplexRtpRtcp = true;
    private boolean _offerDtls = true; // DTLS unless the app turns it off: an SCTP stream needs it (ICEMediaStream)
    private SingleAction<StreamLinkInitArgs> _onLinkInit;
    private SingleAction<StreamLinkUpArgs> _onLinkUp;
    private SingleAction<StreamLinkDownArgs> _onLinkDown;
    private SingleAction<StreamLinkReceiveRTPArgs> _onReceiveRTP;
    private SingleAction<StreamLinkReceiveRTCPArgs> _onReceiveRTCP;
    private SingleAction<StreamLinkReceiveSCTPArgs> _onReceiveSCTP;

    protected BaseStream(StreamType type, StreamProtocol protocol)
    {
        _type = type;
        _protocol = protocol;
    }

    public StreamType getType() { return _type; }
    void setType(StreamType value) { _type = value; }
    public StreamProtocol getProtocol() { return _protocol; }
    void setProtocol(StreamProtocol value) { _protocol = value; }
    public Direction getDirection() { return _direction; }
    public void setDirection(Direction value) { _direction = value; }
    public boolean getMultiplexRtpRtcp() { return _multiplexRtpRtcp; }
    public void setMultiplexRtpRtcp(boolean value) { _multiplexRtpRtcp = value; }
    public boolean getOfferDtls() { return _offerDtls; }
    public void setOfferDtls(boolean value) { _offerDtls = value; }

    public void addOnLinkInit(SingleAction<StreamLinkInitArgs> value) { _onLinkInit = Delegate.combine(_onLinkInit, value); }
    public void removeOnLinkInit(SingleAction<StreamLinkInitArgs> value) { _onLinkInit = Delegate.remove(_onLinkInit, value); }
    public void addOnLinkUp(SingleAction<StreamLinkUpArgs> value) { _onLinkUp = Delegate.combine(_onLinkUp, value); }
    public void removeOnLinkUp(SingleAction<StreamLinkUpArgs> value) { _onLinkUp = Delegate.remove(_onLinkUp, value); }
    public void addOnLinkDown(SingleAction<StreamLinkDownArgs> value) { _onLinkDown = Delegate.combine(_onLinkDown, value); }
    public void removeOnLinkDown(SingleAction<StreamLinkDownArgs> value) { _onLinkDown = Delegate.remove(_onLinkDown, value); }
    public void addOnReceiveRTP(SingleAction<StreamLinkReceiveRTPArgs> value) { _onReceiveRTP = Delegate.combine(_onReceiveRTP, value); }
    public void removeOnReceiveRTP(SingleAction<StreamLinkReceiveRTPArgs> value) { _onReceiveRTP = Delegate.remove(_onReceiveRTP, value); }
    public void addOnReceiveRTCP(SingleAction<StreamLinkReceiveRTCPArgs> value) { _onReceiveRTCP = Delegate.combine(_onReceiveRTCP, value); }
    public void removeOnReceiveRTCP(SingleAction<StreamLinkReceiveRTCPArgs> value) { _onReceiveRTCP = Delegate.remove(_onReceiveRTCP, value); }
    public void addOnReceiveSCTP(SingleAction<StreamLinkReceiveSCTPArgs> value) { _onReceiveSCTP = Delegate.combine(_onReceiveSCTP, value); }
    public void removeOnReceiveSCTP(SingleAction<StreamLinkReceiveSCTPArgs> value) { _onReceiveSCTP = Delegate.remove(_onReceiveSCTP, value); }

    void raiseInit(LinkInitArgs e, int streamIndex, int typeIndex)
    {
        SingleAction<StreamLinkInitArgs> h = _onLinkInit;
        if (h == null) return;
        StreamLinkInitArgs a = new StreamLinkInitArgs();
        a.setDynamicProperties(getDynamicProperties());
        a.setLinkArgs(e); a.setStream((Stream)this); a.setStreamIndex(streamIndex); a.setTypeIndex(typeIndex);
        h.invoke(a);
    }

    void raiseUp(LinkUpArgs e, int streamIndex, int typeIndex)
    {
        SingleAction<StreamLinkUpArgs> h = _onLinkUp;
        if (h == null) return;
        StreamLinkUpArgs a = new StreamLinkUpArgs();
        a.setDynamicProperties(getDynamicProperties());
        a.setLinkArgs(e); a.setStream((Stream)this); a.setStreamIndex(streamIndex); a.setTypeIndex(typeIndex);
        Stream[] negotiated = e.getNegotiatedStreams();
        if (negotiated != null && streamIndex >= 0 && streamIndex < negotiated.length) a.setNegotiatedStream(negotiated[streamIndex]);
        h.invoke(a);
    }

    void raiseDown(LinkDownArgs e, int streamIndex, int typeIndex)
    {
        SingleAction<StreamLinkDownArgs> h = _onLinkDown;
        if (h == null) return;
        StreamLinkDownArgs a = new StreamLinkDownArgs();
        a.setDynamicProperties(getDynamicProperties());
        a.setLinkArgs(e); a.setStream((Stream)this); a.setStreamIndex(streamIndex); a.setTypeIndex(typeIndex);
        h.invoke(a);
    }

    void raiseReceiveRTP(StreamLinkReceiveRTPArgs args) { SingleAction<StreamLinkReceiveRTPArgs> h = _onReceiveRTP; if (h != null) h.invoke(args); }
    void raiseReceiveRTCP(StreamLinkReceiveRTCPArgs args) { SingleAction<StreamLinkReceiveRTCPArgs> h = _onReceiveRTCP; if (h != null) h.invoke(args); }
    void raiseReceiveSCTP(StreamLinkReceiveSCTPArgs args) { SingleAction<StreamLinkReceiveSCTPArgs> h = _onReceiveSCTP; if (h != null) h.invoke(args); }
}
