package fm.icelink;

/**
 * Provides data for the <see cref="fm.Link.candidate"/> event.
 * 
 */
public class LinkCandidateArgs extends BaseLinkArgs {
	
	/**
	 * Null until set. The setter is package-private, so only fm.icelink code fills it and handlers
	 * outside only read it.
	 */
	private Candidate _candidate;
	
    /**
     * Deserializes a <see cref="T:FM.LinkCandidateArgs"/> from a JSON object.
    *
    * @param json JSON.
    * @return LinkCandidateArgs.
     */
    public static LinkCandidateArgs fromJson(final String json) throws Exception
    {
        return Serializer.deserializeLinkCandidateArgs(json);
    }
	
    /**
     * Serializes a <see cref="T:FM.LinkCandidateArgs"/> to a JSON object.
    *
    * @param args Args.
    * @return JSON.
     */
    public static String toJson(final LinkCandidateArgs args)
    {
        return Serializer.serializeLinkCandidateArgs(args);
    }
    
	/**
	 * Gets the candidate.
	 *
	 * @return Candidate.
	 */
	public Candidate getCandidate() {
		return _candidate;
	}
	
	/**
	 * Sets the candidate.
	 *
	 * @param value Candidate.
	 */
	void setCandidate(final Candidate value) {
		_candidate = value;
	}
	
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
