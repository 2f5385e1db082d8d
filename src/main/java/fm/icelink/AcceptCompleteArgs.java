package fm.icelink;

import fm.Dynamic;

/**
 * Represents arguments for completing an offer acceptance.
 */
public class AcceptCompleteArgs extends Dynamic
{
	/**
	 * Parses completion arguments from JSON through the shared serializer.
	 */
	public static AcceptCompleteArgs fromJson(String json) throws Exception
	{
		return Serializer.deserializeAcceptCompleteArgs(json);
	}

	public static String toJson(AcceptCompleteArgs obj)
	{
		return Serializer.serializeAcceptCompleteArgs(obj);
	}

	/**
	 * The link and offer/answer are set only from inside the package and are null until set.
	 */
	private Link _link;

	/**
	 * Gets the completed link.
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
	 * Sets the completed link.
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
