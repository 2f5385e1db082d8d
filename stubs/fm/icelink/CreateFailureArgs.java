// Stand-in for fm.icelink.CreateFailureArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CreateFailureArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private Exception _exception;
    public Exception getException() { return _exception; }
    public void setException(Exception value) { _exception = value; }
}
