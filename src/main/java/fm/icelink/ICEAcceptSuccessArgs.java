/*
 * Holds the ICEMediaStream array and the OfferAnswer from a successful accept. getMediaStreams
 * returns the stored array itself rather than a copy, so changes to its elements are seen by every
 * holder of this object.
 */
package fm.icelink;

class ICEAcceptSuccessArgs extends fm.Dynamic
{
    public ICEAcceptSuccessArgs()
    {
    }

    private ICEMediaStream[] _mediaStreams;
    public ICEMediaStream[] getMediaStreams()
    {
        return _mediaStreams;
    }
    void setMediaStreams(ICEMediaStream[] value)
    {
        _mediaStreams = value;
    }

    private OfferAnswer _offerAnswer;
    public OfferAnswer getOfferAnswer()
    {
        return _offerAnswer;
    }
    void setOfferAnswer(OfferAnswer value)
    {
        _offerAnswer = value;
    }
}
