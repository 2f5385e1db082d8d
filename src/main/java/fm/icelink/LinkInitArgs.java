package fm.icelink;

/**
 * Provides data for the <see cref="fm.Link.init"/> event.
 * 
 */
public class LinkInitArgs extends BaseLinkArgs {
	
    /**
     * Deserializes a <see cref="T:FM.LinkInitArgs"/> from a JSON object.
    *
    * @param json JSON.
    * @return LinkInitArgs.
     */
    public static LinkInitArgs fromJson(final String json) throws Exception
    {
        return Serializer.deserializeLinkInitArgs(json);
    }
	
    /**
     * Serializes a <see cref="T:FM.LinkInitArgs"/> to a JSON object.
    *
    * @param args Args.
    * @return JSON.
     */
    public static String toJson(final LinkInitArgs args)
    {
        return Serializer.serializeLinkInitArgs(args);
    }
    
	/**
	 * Defaults to false. Only package code sets it; handlers read it.
	 */
	private boolean _initiator;
	
	/**
	 * Gets whether link is initiating.
	 *
	 * @return Whether or not link is initiating.
	 */
	public boolean getInitiator() {
		return _initiator;
	}
	
	/* /// @cond internal */
	/**
	 * Sets whether link is initiating.
	 *
	 * @param value Whether or not link is initiating.
	 */
	void setInitiator(final boolean value) {
		_initiator = value;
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
        return toJson(this);
    }
    /* /// @endcond */
}
