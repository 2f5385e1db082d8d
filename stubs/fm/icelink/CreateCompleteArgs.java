// Stand-in for fm.icelink.CreateCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CreateCompleteArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
}
