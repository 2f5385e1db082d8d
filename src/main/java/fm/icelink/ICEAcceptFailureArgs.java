/*
 * Holds the Exception and the OfferAnswer reported when an accept fails. Both setters are
 * package-private, so code outside fm.icelink can only read them; a field that was never set reads
 * as null.
 */
package fm.icelink;

class ICEAcceptFailureArgs extends fm.Dynamic
{
    public ICEAcceptFailureArgs()
    {
    }

    private Exception _exception;
    public Exception getException()
    {
        return _exception;
    }
    void setException(Exception value)
    {
        _exception = value;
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
