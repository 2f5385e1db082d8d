// Stand-in for fm.icelink.CloseArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CloseArgs extends fm.Dynamic
{
    public CloseArgs() { }

    public CloseArgs(String reason) { _reason = reason; }

    private String _reason;
    public String getReason() { return _reason; }
    public void setReason(String value) { _reason = value; }
    private SingleAction<CloseCompleteArgs> _onComplete;
    public SingleAction<CloseCompleteArgs> getOnComplete() { return _onComplete; }
    public void setOnComplete(SingleAction<CloseCompleteArgs> value) { _onComplete = value; }

    public static CloseArgs fromJson(String json) throws Exception { return Serializer.deserializeCloseArgs(json); }
}
