/*
 * Holds the ICELocalAddress array for a local-addresses event; the getter returns the stored array
 * itself, not a copy.
 */
package fm.icelink;

class ICEAgentLocalAddressesArgs extends fm.Dynamic
{
    public ICEAgentLocalAddressesArgs()
    {
    }

    private ICELocalAddress[] _localAddresses;
    public ICELocalAddress[] getLocalAddresses()
    {
        return _localAddresses;
    }
    void setLocalAddresses(ICELocalAddress[] value)
    {
        _localAddresses = value;
    }
}
