// Stand-in for fm.icelink.CloseCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CloseCompleteArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private Exception _exception;
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
    private String _reason;
    public String getReason() { return _reason; }
    public void setReason(String value) { _reason = value; }
}
