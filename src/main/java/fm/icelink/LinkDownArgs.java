package fm.icelink;

/**
 * Provides data for the <see cref="fm.Link.down"/> event.
 * 
 */
public class LinkDownArgs extends BaseLinkArgs {
    /**
     * Deserializes a <see cref="T:FM.LinkDownArgs"/> from a JSON object.
    *
    * @param json JSON.
    * @return LinkDownArgs.
     */
    public static LinkDownArgs fromJson(final String json) throws Exception
    {
        return Serializer.deserializeLinkDownArgs(json);
    }
	
    /**
     * Serializes a <see cref="T:FM.LinkDownArgs"/> to a JSON object.
    *
    * @param args Args.
    * @return JSON.
     */
    public static String toJson(final LinkDownArgs args)
    {
        return Serializer.serializeLinkDownArgs(args);
    }
    
	// whether stream cannot send consent activity
	private boolean _deadStreamDetected;
	
	// get whether stream cannot send consent activity.
	/**
	 * Gets whether stream cannot send consent activity.
	 *
	 * @return Whether stream cannot send consent activity is detected.
	 */
	public boolean getDeadStreamDetected() {
		return _deadStreamDetected;
	}
	
	/* /// @cond internal */
	// set whether stream cannot send consent activity
	void setDeadStreamDetected(final boolean value) {
		_deadStreamDetected = value;
	}
	/* /// @endcond */
	
	// associated exception (if any)
	private Exception _exception;
	
	// get associated exception (if any)
	/**
	 * Gets associated exception (if any).
	 *
	 * @return Exception.
	 */
	public Exception getException() {
		return _exception;
	}
	
	/* /// @cond internal */
	// set associated exception (if any)
	void setException(final Exception value) {
		_exception = value;
	}
	/* /// @endcond */
	
	private boolean _isSwitchingRoles;
	
	// whether the link is switching roles.
	/**
	 * Gets whether the link is switching roles.
	 *
	 * @return Is switching roles.
	 */
	public boolean getIsSwitchingRoles() {
		return _isSwitchingRoles;
	}
	
	/* /// @cond internal */
	// set whether the link is switching roles.
	void setIsSwitchingRoles(final boolean value) {
		_isSwitchingRoles = value;
	}
	/* /// @endcond */
	
	private boolean _newOfferReceived;
	
	// whether link is up and new remote offer was received.
	/**
	 * Gets whether link is up and a new remote offer was received. 
	 *
	 * @return Whether link is up and a new remote offer was received.
	 */
	public boolean getNewOfferReceived() {
		return _newOfferReceived;
	}
	
	/* /// @cond internal */
	// set whether link is up and new remote offer was received.
	void setNewOfferReceived(final boolean value) {
		_newOfferReceived = value;
	}
	/* /// @endcond */
	
	private String _reason;
	
	// reason the link is closing
	/**
	 * Reason the link is closing.
	 *
	 * @return Reason the link is down.
	 */
	public String getReason() {
		return _reason;
	}
	
	/* /// @cond internal */
	// set reason the link is closing
	void setReason(final String value) {
		_reason = value;
	}
	/* /// @endcond */
	
	private boolean _relayFailureDetected;
	
	// whether stream cannot open relay connection
	/**
	 * Gets whether stream cannot open relay connection.
	 *
	 * @return Whether stream cannot open relay connection is detected.
	 */
	public boolean getRelayFailureDetected() {
		return _relayFailureDetected;
	}
	
	/* /// @cond internal */
	// set whether stream cannot open relay connection
	void setRelayFailureDetected(final boolean value) {
		_relayFailureDetected = value;
	}
	/* /// @endcond */
	
	private boolean _retry;
	
	// whether link should attempt to reconnect
	/**
	 * Gets or sets whether link should attempt to reconnect.
	 *
	 * @return the retry
	 */
	public boolean getRetry() {
		return _retry;
	}
	
	/**
	 * Sets whether link should attempt to reconnect.
	 *
	 * @param value Whether link should attempt to reconnect.
	 */
	public void setRetry(final boolean value) {
		_retry = value;
	}
	
	/**
	 * Like the other flags, this stays false unless set within the package, so several causes may
	 * be true together.
	 */
	private boolean _timedOut;
	
	// whether stream timed out
	/**
	 * Gets whether stream timed out.
	 *
	 * @return the timed out
	 */
	public boolean getTimedOut() {
		return _timedOut;
	}
	
	/* /// @cond internal */
	// set whether stream timed out
	void setTimedOut(final boolean value) {
		_timedOut = value;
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
