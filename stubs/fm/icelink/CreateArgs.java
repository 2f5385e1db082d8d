// Stand-in for fm.icelink.CreateArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CreateArgs extends fm.Dynamic
{
    private SingleAction<CreateFailureArgs> _onFailure;
    public SingleAction<CreateFailureArgs> getOnFailure() { return _onFailure; }
    public void setOnFailure(SingleAction<CreateFailureArgs> value) { _onFailure = value; }
    private SingleAction<CreateSuccessArgs> _onSuccess;
    public SingleAction<CreateSuccessArgs> getOnSuccess() { return _onSuccess; }
    public void setOnSuccess(SingleAction<CreateSuccessArgs> value) { _onSuccess = value; }
    private SingleAction<CreateCompleteArgs> _onComplete;
    public SingleAction<CreateCompleteArgs> getOnComplete() { return _onComplete; }
    public void setOnComplete(SingleAction<CreateCompleteArgs> value) { _onComplete = value; }

    public static CreateArgs fromJson(String json) throws Exception { return Serializer.deserializeCreateArgs(json); }
}
