// Stand-in for fm.icelink.ICELocalAddress of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A local IP address with its network mask and the adapter's speed (0 when unknown). */
public class ICELocalAddress
{
    private final String _ipAddress;
    private final String _mask;
    private final int _adapterSpeed;

    public ICELocalAddress(String ipAddress, String mask, int adapterSpeed)
    {
        _ipAddress = ipAddress;
        _mask = mask;
        _adapterSpeed = adapterSpeed;
    }

    public String getIPAddress() { return _ipAddress; }
    public String getMask() { return _mask; }
    public int getAdapterSpeed() { return _adapterSpeed; }
}
