// Stand-in for fm.icelink.ICESendRequestBeforeSendArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICESendRequestBeforeSendArgs extends fm.Dynamic
{
    private ICEUdpMessageBroker _messageBroker;
    public ICEUdpMessageBroker getMessageBroker() { return _messageBroker; }
    public void setMessageBroker(ICEUdpMessageBroker value) { _messageBroker = value; }
    private STUNMessage _request;
    public STUNMessage getRequest() { return _request; }
    public void setRequest(STUNMessage value) { _request = value; }
    private TransportAddress _address;
    public TransportAddress getAddress() { return _address; }
    public void setAddress(TransportAddress value) { _address = value; }
    private int _attempt;
    public int getAttempt() { return _attempt; }
    public void setAttempt(int value) { _attempt = value; }
    private TransportAddress _turnRelay;
    public TransportAddress getTurnRelay() { return _turnRelay; }
    public void setTurnRelay(TransportAddress value) { _turnRelay = value; }
    private boolean _cancel;
    public boolean getCancel() { return _cancel; }
    public void setCancel(boolean value) { _cancel = value; }
}
