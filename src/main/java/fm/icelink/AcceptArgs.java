package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

/**
 * Represents arguments for answering an offer.
 */
public class AcceptArgs extends Dynamic
{
	/**
	 * The offer/answer is required, so construction throws when it is null.
	 */
	public AcceptArgs(
		OfferAnswer offerAnswer)
			throws Exception
	{
		setOfferAnswer(offerAnswer);
	}

	/**
	 * Builds the arguments from JSON through the shared serializer.
	 */
	public static AcceptArgs fromJson(String json) throws Exception
	{
		return Serializer.deserializeAcceptArgs(json);
	}

	public static String toJson(AcceptArgs obj)
	{
		return Serializer.serializeAcceptArgs(obj);
	}

	private OfferAnswer _offerAnswer;

	/**
	 * Gets the offer/answer to be accepted.
	 */
	public OfferAnswer getOfferAnswer()
	{
		return _offerAnswer;
	}

	/**
	 * The callbacks are optional and stay null until set; the offer/answer is the only field
	 * checked.
	 */
	private SingleAction<AcceptCompleteArgs> _onComplete;

	/**
	 * Called when offer acceptance completes.
	 */
	public SingleAction<AcceptCompleteArgs> getOnComplete()
	{
		return _onComplete;
	}

	private SingleAction<AcceptFailureArgs> _onFailure;

	/**
	 * Called when offer acceptance fails.
	 */
	public SingleAction<AcceptFailureArgs> getOnFailure()
	{
		return _onFailure;
	}

	private SingleAction<AcceptSuccessArgs> _onSuccess;

	/**
	 * Called when offer acceptance succeeds.
	 */
	public SingleAction<AcceptSuccessArgs> getOnSuccess()
	{
		return _onSuccess;
	}

	/**
	 * Sets the offer/answer to be accepted.
	 */
	public void setOfferAnswer(
		OfferAnswer offerAnswer)
			throws Exception
	{
		// Rejecting null here keeps getOfferAnswer non-null for every instance built through the
		// constructor.
		if (offerAnswer == null)
		{
			throw new Exception(NativeBridge.getString(3970));
		}
		_offerAnswer = offerAnswer;
	}

	/**
	 * Sets the function to call when offer acceptance completes.
	 */
	public void setOnComplete(SingleAction<AcceptCompleteArgs> action)
	{
		_onComplete = action;
	}

	/**
	 * Sets the function to call when offer acceptance fails.
	 */
	public void setOnFailure(SingleAction<AcceptFailureArgs> action)
	{
		_onFailure = action;
	}

	/**
	 * Sets the function to call when offer acceptance succeeds.
	 */
	public void setOnSuccess(SingleAction<AcceptSuccessArgs> action)
	{
		_onSuccess = action;
	}

	/**
	 * Same as the static toJson applied to this instance.
	 */
	public String toJson()
	{
		return toJson(this);
	}
}
