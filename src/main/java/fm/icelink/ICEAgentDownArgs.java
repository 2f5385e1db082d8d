/*
 * Describes an agent going down: a reason string plus two flags, one for a dead stream and one for
 * a relay failure.
 */
package fm.icelink;

class ICEAgentDownArgs extends fm.Dynamic
{
    public ICEAgentDownArgs()
    {
    }

    /**
     * Defaults to false, as does the relay-failure flag, so a reader cannot tell an unset flag
     * from one set to false; only fm.icelink code can set either.
     */
    private boolean _deadStreamDetected;
    public boolean getDeadStreamDetected()
    {
        return _deadStreamDetected;
    }
    void setDeadStreamDetected(boolean value)
    {
        _deadStreamDetected = value;
    }

    private String _reason;
    public String getReason()
    {
        return _reason;
    }
    void setReason(String value)
    {
        _reason = value;
    }

    private boolean _relayFailureDetected;
    public boolean getRelayFailureDetected()
    {
        return _relayFailureDetected;
    }
    void setRelayFailureDetected(boolean value)
    {
        _relayFailureDetected = value;
    }
}
