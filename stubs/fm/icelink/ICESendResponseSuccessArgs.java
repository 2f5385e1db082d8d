// Stand-in for fm.icelink.ICESendResponseSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICESendResponseSuccessArgs extends fm.Dynamic
{
    private TransportAddress _turnRelay;
    public TransportAddress getTurnRelay() { return _turnRelay; }
    public void setTurnRelay(TransportAddress value) { _turnRelay = value; }
    private STUNMessage _response;
    public STUNMessage getResponse() { return _response; }
    public void setResponse(STUNMessage value) { _response = value; }
    private TransportAddress _address;
    public TransportAddress getAddress() { return _address; }
    public void setAddress(TransportAddress value) { _address = value; }
}
