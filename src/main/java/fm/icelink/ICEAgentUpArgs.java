/*
 * Reports an agent coming up: the initiator flag plus the ICEMediaStream array. The array getter
 * hands back the stored reference itself, not a copy.
 */
package fm.icelink;

class ICEAgentUpArgs extends fm.Dynamic
{
    public ICEAgentUpArgs()
    {
    }

    private boolean _initiator;
    public boolean getInitiator()
    {
        return _initiator;
    }
    void setInitiator(boolean value)
    {
        _initiator = value;
    }

    private ICEMediaStream[] _mediaStreams;
    public ICEMediaStream[] getMediaStreams()
    {
        return _mediaStreams;
    }
    void setMediaStreams(ICEMediaStream[] value)
    {
        _mediaStreams = value;
    }
}
