// Stand-in for fm.icelink.LocalNetwork of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

/** Address helpers on java.net. */
public class LocalNetwork
{
    private static boolean isLiteral(String ip)
    {
        return ip != null && (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") || (ip.indexOf(':') >= 0 && ip.matches("[0-9a-fA-F:.%]+")));
    }

    public static AddressType getAddressType(String ipAddress)
    {
        if (!isLiteral(ipAddress)) return AddressType.Unknown;
        return ipAddress.indexOf(':') >= 0 ? AddressType.IPv6 : AddressType.IPv4;
    }

    public static byte[] getAddressBytes(String ipAddress) throws Exception
    {
        if (!isLiteral(ipAddress)) throw new Exception("Not an IP address: " + ipAddress);
        return InetAddress.getByName(ipAddress).getAddress();
    }

    public static String getAddress(byte[] addressBytes) throws Exception
    {
        return InetAddress.getByAddress(addressBytes).getHostAddress();
    }

    /** The host's IPv4 addresses, and IPv6 ones too when ipv6, loopback included. */
    public static String[] getIPAddresses(boolean ipv6) throws Exception
    {
        return getIPAddresses(ipv6, true);
    }

    /** The host's IPv4 addresses, and IPv6 ones too when ipv6; loopback only when asked for or when nothing else is up. */
    /** The host's addresses of one family, loopback last, each with its mask as a prefix length. */
    public static ICELocalAddress[] getLocalAddresses(AddressType type) throws Exception
    {
        ArrayList<ICELocalAddress> result = new ArrayList<ICELocalAddress>();
        ArrayList<ICELocalAddress> loopback = new ArrayList<ICELocalAddress>();
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            if (!ni.isUp()) continue;
            for (InterfaceAddress ia : ni.getInterfaceAddresses())
            {
                InetAddress a = ia.getAddress();
                boolean v4 = a instanceof Inet4Address;
                if ((type == AddressType.IPv4) != v4 || a.isLinkLocalAddress()) continue;
                ICELocalAddress la = new ICELocalAddress(TransportAddress.sanitizeIPAddress(a.getHostAddress()), String.valueOf(ia.getNetworkPrefixLength()), 0);
                (a.isLoopbackAddress() ? loopback : result).add(la);
            }
        }
        result.addAll(loopback);
        return result.toArray(new ICELocalAddress[0]);
    }

    public static String[] getIPAddresses(boolean ipv6, boolean includeLoopback) throws Exception
    {
        boolean ipv4 = true;
        ArrayList<String> result = new ArrayList<String>();
        ArrayList<String> loopback = new ArrayList<String>();
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            if (!ni.isUp()) continue;
            for (InterfaceAddress ia : ni.getInterfaceAddresses())
            {
                InetAddress a = ia.getAddress();
                if ((a instanceof Inet4Address && !ipv4) || (a instanceof Inet6Address && !ipv6) || a.isLinkLocalAddress()) continue;
                String s = a.getHostAddress();
                int pct = s.indexOf('%');
                if (pct >= 0) s = s.substring(0, pct);
                (a.isLoopbackAddress() ? loopback : result).add(s);
            }
        }
        if (includeLoopback || result.isEmpty()) result.addAll(loopback);
        return result.toArray(new String[0]);
    }
}
