// Stand-in for fm.icelink.CreateSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class CreateSuccessArgs extends fm.Dynamic
{
    private Link _link;
    public Link getLink() { return _link; }
    public void setLink(Link value) { _link = value; }
    private OfferAnswer _offerAnswer;
    public OfferAnswer getOfferAnswer() { return _offerAnswer; }
    public void setOfferAnswer(OfferAnswer value) { _offerAnswer = value; }
}
