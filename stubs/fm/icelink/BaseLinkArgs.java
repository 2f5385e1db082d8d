// Stand-in for fm.icelink.BaseLinkArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class BaseLinkArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private Conference _conference;
    public Conference getConference() { return _conference; }
    public void setConference(Conference value) { _conference = value; }
}
