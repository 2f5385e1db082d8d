/*
 * Holds the initiator flag for agent initialization; its setter is public, so code outside the
 * package may set it as well as read it.
 */
package fm.icelink;

class ICEAgentInitArgs extends fm.Dynamic
{
    public ICEAgentInitArgs()
    {
    }

    private boolean _initiator;
    public boolean getInitiator()
    {
        return _initiator;
    }
    public void setInitiator(boolean value)
    {
        _initiator = value;
    }
}
