package fm.icelink;

import fm.Dynamic;

/**
 * Represents arguments for a failed offer acceptance.
 */
public class AcceptFailureArgs extends Dynamic
{
	/**
	 * Parses failure arguments from JSON through the shared serializer.
	 */
	public static AcceptFailureArgs fromJson(String json) throws Exception
	{
		return Serializer.deserializeAcceptFailureArgs(json);
	}

	public static String toJson(AcceptFailureArgs obj)
	{
		return Serializer.serializeAcceptFailureArgs(obj);
	}

	/**
	 * The exception, link and offer/answer are set only from inside the package and any of them
	 * may remain null.
	 */
	private Exception _exception;

	/**
	 * Gets the exception associated with the failure.
	 */
	public Exception getException()
	{
		return _exception;
	}

	private Link _link;

	/**
	 * Gets the failed link.
	 */
	public Link getLink()
	{
		return _link;
	}

	private OfferAnswer _offerAnswer;

	/**
	 * Gets the offer/answer associated with the failure.
	 */
	public OfferAnswer getOfferAnswer()
	{
		return _offerAnswer;
	}

	/**
	 * Sets the exception associated with the failure.
	 */
	void setException(Exception exception)
	{
		_exception = exception;
	}

	/**
	 * Sets the failed link.
	 */
	void setLink(Link link)
	{
		_link = link;
	}

	/**
	 * Sets the offer/answer associated with the failure.
	 */
	void setOfferAnswer(OfferAnswer offerAnswer)
	{
		_offerAnswer = offerAnswer;
	}

	/**
	 * Same as the static toJson applied to this instance.
	 */
	public String toJson()
	{
		return toJson(this);
	}
}
