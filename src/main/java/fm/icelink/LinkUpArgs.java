package fm.icelink;

/**
 * Provides data for the <see cref="fm.Link.up"/> event.
 * 
 */
public class LinkUpArgs extends BaseLinkArgs {
	
    /**
     * Deserializes a <see cref="T:FM.LinkUpArgs"/> from a JSON object.
    *
    * @param json JSON.
    * @return LinkUpArgs.
     */
    public static LinkUpArgs fromJson(final String json) throws Exception
    {
        return Serializer.deserializeLinkUpArgs(json);
    }
	
    /**
     * Serializes a <see cref="T:FM.LinkUpArgs"/> to a JSON object.
    *
    * @param args Args.
    * @return JSON.
     */
    public static String toJson(final LinkUpArgs args)
    {
        return Serializer.serializeLinkUpArgs(args);
    }
    
    /**
     * The array is stored and returned as given, so changes made through either reference are
     * shared.
     */
    private Stream[] _negotiatedStreams;
	
    /**
     * Gets the streams that have been negotiated to transport data.
    *
    * @return Negotiated streams.
     */
	public Stream[] getNegotiatedStreams() {
		return _negotiatedStreams;
	}

	/* /// @cond internal */
	/**
	 * Sets the streams that have been negotiated to transport data.
	 *
	 * @param value Negotiated streams.
	 */
	void setNegotiatedStreams(final Stream[] value) {
		_negotiatedStreams = value;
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
