// Stand-in for fm.icelink.TransportAddress of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.net.InetAddress;

/** An IP address and port. */
public class TransportAddress
{
    private String _ipAddress;
    private int _port;

    public TransportAddress(String ipAddress, int port)
    {
        _ipAddress = sanitizeIPAddress(ipAddress);
        _port = port;
    }

    public String getIPAddress() { return _ipAddress; }
    public void setIPAddress(String value) { _ipAddress = value; }
    public int getPort() { return _port; }
    public void setPort(int value) { _port = value; }

    /** Drops an IPv6 zone and brackets, and writes IPv6 in its compressed form. */
    public static String sanitizeIPAddress(String ipAddress)
    {
        if (ipAddress == null) return null;
        String s = ipAddress;
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        int pct = s.indexOf('%');
        if (pct >= 0) s = s.substring(0, pct);
        if (LocalNetwork.getAddressType(s) == AddressType.IPv6)
        {
            try { s = compress(InetAddress.getByName(s).getAddress()); } catch (Exception e) { }
        }
        return s;
    }

    /** RFC 5952 text: lowercase hex, the longest run of two or more zero groups as "::". */
    private static String compress(byte[] b)
    {
        if (b.length != 16) return hostAddress(b);
        int[] g = new int[8];
        for (int i = 0; i < 8; i++) g[i] = ((b[2 * i] & 0xFF) << 8) | (b[2 * i + 1] & 0xFF);
        int best = -1, bestLen = 1;
        for (int i = 0; i < 8; )
        {
            int j = i;
            while (j < 8 && g[j] == 0) j++;
            if (j - i > bestLen) { best = i; bestLen = j - i; }
            i = j == i ? i + 1 : j;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++)
        {
            if (i == best) { sb.append("::"); i += bestLen - 1; continue; }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') sb.append(':');
            sb.append(Integer.toHexString(g[i]));
        }
        return sb.toString();
    }

    private static String hostAddress(byte[] b)
    {
        try { return InetAddress.getByAddress(b).getHostAddress(); } catch (Exception e) { return null; }
    }

    public static boolean isIPAddress(String value) { return LocalNetwork.getAddressType(sanitizeIPAddress(value)) != AddressType.Unknown; }

    public static boolean isAny(String ipAddress)
    {
        return "0.0.0.0".equals(ipAddress) || "::".equals(ipAddress) || "0:0:0:0:0:0:0:0".equals(ipAddress);
    }

    /** True for loopback, RFC 1918, link-local and unique-local addresses. */
    public static boolean isPrivate(String ipAddress)
    {
        try
        {
            if (LocalNetwork.getAddressType(ipAddress) == AddressType.Unknown) return false;
            InetAddress a = InetAddress.getByName(ipAddress);
            byte[] b = a.getAddress();
            return a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress() || (b.length == 16 && (b[0] & 0xFE) == 0xFC);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof TransportAddress)) return false;
        TransportAddress t = (TransportAddress)o;
        return t._port == _port && (_ipAddress == null ? t._ipAddress == null : _ipAddress.equals(t._ipAddress));
    }

    @Override
    public int hashCode() { return (_ipAddress == null ? 0 : _ipAddress.hashCode()) * 31 + _port; }

    @Override
    public String toString()
    {
        return (LocalNetwork.getAddressType(_ipAddress) == AddressType.IPv6 ? "[" + _ipAddress + "]" : _ipAddress) + ":" + _port;
    }
}
