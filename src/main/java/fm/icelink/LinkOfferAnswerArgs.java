package fm.icelink;

/**
 * Provides data for the <see cref="fm.Link.offerAnswer"/> event.
 * 
 */
public class LinkOfferAnswerArgs extends BaseLinkArgs {
	
    /**
     * Deserializes a <see cref="T:FM.LinkOfferAnswerArgs"/> from a JSON object.
    *
    * @param json JSON.
    * @return LinkOfferAnswerArgs.
     */
    public static LinkOfferAnswerArgs fromJson(final String json) throws Exception
    {
        return Serializer.deserializeLinkOfferAnswerArgs(json);
    }
	
    /**
     * Serializes a <see cref="T:FM.LinkOfferAnswerArgs"/> to a JSON object.
    *
    * @param args Args.
    * @return JSON.
     */
    public static String toJson(final LinkOfferAnswerArgs args)
    {
        return Serializer.serializeLinkOfferAnswerArgs(args);
    }
    
	/**
	 * Null until package code sets it. Handlers outside fm.icelink can only read it.
	 */
	private OfferAnswer _offerAnswer;
	
	/**
	 * Gets the new offer or answer.
	 *
	 * @return Offer and/or answer.
	 */
	public OfferAnswer getOfferAnswer() {
		return _offerAnswer;
	}
	
	/* /// @cond internal */
	/**
	 * Sets offer and/or answer.
	 *
	 * @param value Offer and/or answer.
	 */
	void setOfferAnswer(final OfferAnswer value) {
		_offerAnswer = value;
	}
	/* /// @endcond */
	
    /* /// @cond private */
    /**
     * Serializes this instance to a JSON object.
    *
    * @return JSON.
     */
    public String toJson()
    {
        // Delegates to the static serializer, so both forms give the same JSON.
        return toJson(this);
    }
    /* /// @endcond */
}
