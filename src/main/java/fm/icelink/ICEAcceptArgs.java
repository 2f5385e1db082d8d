package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICEAcceptArgs extends Dynamic {

    public ICEAcceptArgs(OfferAnswer offerAnswer) throws Exception {
        if (offerAnswer == null) {
            throw new Exception(NativeBridge.getString(7369));
        }

        setOfferAnswer(offerAnswer);
    }

    private OfferAnswer _offerAnswer;
    /**
     * Gets an offer to accept.
     *
     * @return Returns an offer to accept.
     */
    public OfferAnswer getOfferAnswer() { return _offerAnswer; }

    private SingleAction<ICEAcceptCompleteArgs> _onComplete;
    /**
     * Gets an action that will be called when the candidate accept operation completes.
     *
     * @return Returns an action that will be called when the candidate accept operation completes.
     */
    public SingleAction<ICEAcceptCompleteArgs> getOnComplete() { return _onComplete; }

    private SingleAction<ICEAcceptFailureArgs> _onFailure;
    /**
     * Gets an action that will be called if the candidate accept operation fails.
     *
     * @return Returns an action that will be called if the candidate accept operation fails.
     */
    public SingleAction<ICEAcceptFailureArgs> getOnFailure() { return _onFailure; }

    private SingleAction<ICEAcceptSuccessArgs> _onSuccess;
    /**
     * Gets an action that will be called if the candidate accept operation succeeded.
     *
     * @return Returns an action that will be called if the candidate accept operation succeeded.
     */
    public SingleAction<ICEAcceptSuccessArgs> getOnSuccess() { return _onSuccess; }

    /**
     * Sets an offer to accept.
     *
     * @param value An offer to accept.
     */
    public void setOfferAnswer(final OfferAnswer value) { _offerAnswer = value; }

    /**
     * Sets an action that will be called when the candidate accept operation completes.
     *
     * @param value An action that will be called when the candidate accept operation completes.
     */
    public void setOnComplete(final SingleAction<ICEAcceptCompleteArgs> value) { _onComplete = value; }

    /**
     * Sets an action that will be called if the candidate accept operation fails.
     *
     * @param value An action that will be called if the candidate accept operation fails.
     */
    public void setOnFailure(final SingleAction<ICEAcceptFailureArgs> value) { _onFailure = value; }

    /**
     * Sets an action that will be called if the candidate accept operation succeeded.
     *
     * @param value An action that will be called if the candidate accept operation succeeded.
     */
    public void setOnSuccess(final SingleAction<ICEAcceptSuccessArgs> value) { _onSuccess = value; }

}
