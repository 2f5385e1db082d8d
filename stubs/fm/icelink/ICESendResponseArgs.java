// Stand-in for fm.icelink.ICESendResponseArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICESendResponseArgs extends fm.Dynamic
{
    public ICESendResponseArgs(STUNMessage response, TransportAddress address)
    {
        _response = response;
        _address = address;
    }

    private TransportAddress _turnRelay;
    public TransportAddress getTurnRelay() { return _turnRelay; }
    public void setTurnRelay(TransportAddress value) { _turnRelay = value; }
    private TransportAddress _address;
    public TransportAddress getAddress() { return _address; }
    public void setAddress(TransportAddress value) { _address = value; }
    private STUNMessage _response;
    public STUNMessage getResponse() { return _response; }
    public void setResponse(STUNMessage value) { _response = value; }
    private SingleAction<ICESendResponseCompleteArgs> _onComplete;
    public SingleAction<ICESendResponseCompleteArgs> getOnComplete() { return _onComplete; }
    public void setOnComplete(SingleAction<ICESendResponseCompleteArgs> value) { _onComplete = value; }
    private SingleAction<ICESendResponseFailureArgs> _onFailure;
    public SingleAction<ICESendResponseFailureArgs> getOnFailure() { return _onFailure; }
    public void setOnFailure(SingleAction<ICESendResponseFailureArgs> value) { _onFailure = value; }
    private SingleAction<ICESendResponseSuccessArgs> _onSuccess;
    public SingleAction<ICESendResponseSuccessArgs> getOnSuccess() { return _onSuccess; }
    public void setOnSuccess(SingleAction<ICESendResponseSuccessArgs> value) { _onSuccess = value; }
}
