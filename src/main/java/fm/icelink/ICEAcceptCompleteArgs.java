/*
 * Carries the OfferAnswer from a completed accept; its package-private setter lets only fm.icelink
 * code fill it in, while anyone may read it.
 */
package fm.icelink;

class ICEAcceptCompleteArgs extends fm.Dynamic
{
    public ICEAcceptCompleteArgs()
    {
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
