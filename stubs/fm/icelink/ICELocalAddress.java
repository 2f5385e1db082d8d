// Stand-in for fm.icelink.ICELocalAddress of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** A local IP address with its network mask and the adapter's speed (0 when unknown). */
public class ICELocalAddress
{
    private final String _ipAddress;
    private final String _mask;
    private final long _adapterSpeed;

    public ICELocalAddress(String ipAddress, String mask, long adapterSpeed)
    {
        _ipAddress = ipAddress;
        _mask = mask;
        _adapterSpeed = adapterSpeed;
    }

    public String getIPAddress() { return _ipAddress; }
    public String getMask() { return _mask; }
    public long getAdapterSpeed() { return _adapterSpeed; }

    /** True when ipAddress is on this address's subnet (the mask is a prefix length). */
    public boolean isLocalAddress(String ipAddress)
    {
        try
        {
            byte[] a = LocalNetwork.getAddressBytes(_ipAddress), b = LocalNetwork.getAddressBytes(ipAddress);
            if (a.length != b.length || _mask == null) return false;
            int bits = Integer.parseInt(_mask);
            for (int i = 0; i < bits; i++)
            {
                int m = 0x80 >> (i % 8);
                if ((a[i / 8] & m) != (b[i / 8] & m)) return false;
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
