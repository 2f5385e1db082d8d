// Stand-in for fm.icelink.webrtc.LocalStartArgs of the WebRTC SDK (not in the first commit): what
// LocalMediaStream.start is given (UserMedia builds it), with the callbacks it answers on.
package fm.icelink.webrtc;

import fm.SingleAction;

public class LocalStartArgs extends BaseMediaArgs
{
    private SingleAction<LocalStartSuccessArgs> _onSuccess;
    private SingleAction<LocalStartFailureArgs> _onFailure;

    public SingleAction<LocalStartSuccessArgs> getOnSuccess() { return _onSuccess; }
    public void setOnSuccess(SingleAction<LocalStartSuccessArgs> value) { _onSuccess = value; }
    public SingleAction<LocalStartFailureArgs> getOnFailure() { return _onFailure; }
    public void setOnFailure(SingleAction<LocalStartFailureArgs> value) { _onFailure = value; }
}
