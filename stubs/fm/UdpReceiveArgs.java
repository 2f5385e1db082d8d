// Stand-in for fm.UdpReceiveArgs of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class UdpReceiveArgs extends Dynamic
{
    private SingleAction<UdpReceiveCompleteArgs> _onComplete;
    private SingleAction<UdpReceiveFailureArgs> _onFailure;
    private SingleAction<UdpReceiveSuccessArgs> _onSuccess;
    private Object _state;

    public UdpReceiveArgs(Object state) { setState(state); }

    public SingleAction<UdpReceiveCompleteArgs> getOnComplete() { return _onComplete; }
    public SingleAction<UdpReceiveFailureArgs> getOnFailure() { return _onFailure; }
    public SingleAction<UdpReceiveSuccessArgs> getOnSuccess() { return _onSuccess; }
    public Object getState() { return _state; }
    public void setOnComplete(SingleAction<UdpReceiveCompleteArgs> value) { _onComplete = value; }
    public void setOnFailure(SingleAction<UdpReceiveFailureArgs> value) { _onFailure = value; }
    public void setOnSuccess(SingleAction<UdpReceiveSuccessArgs> value) { _onSuccess = value; }
    public void setState(Object value) { _state = value; }
}
