package fm.icelink;

import fm.Dynamic;

/**
 * Represents arguments for a successful link acceptance.
 */
public class AcceptSuccessArgs extends Dynamic
{
	/**
	 * Parses success arguments from JSON through the shared serializer.
	 */
	public static AcceptSuccessArgs fromJson(String json) throws Exception
	{
		return Serializer.deserializeAcceptSuccessArgs(json);
	}

	public static String toJson(AcceptSuccessArgs obj)
	{
		return Serializer.serializeAcceptSuccessArgs(obj);
	}

	/**
	 * The link and offer/answer are set only from inside the package and are null until set.
	 */
	private Link _link;

	/**
	 * Gets the accepted link.
	 */
	public Link getLink()
	{
		return _link;
	}

	private OfferAnswer _offerAnswer;

	/**
	 * Gets the accepted offer/answer.
	 */
	public OfferAnswer getOfferAnswer()
	{
		return _offerAnswer;
	}

	/**
	 * Sets the accepted link.
	 */
	void setLink(Link link)
	{
		_link = link;
	}

	/**
	 * Sets the accepted offer/answer.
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
