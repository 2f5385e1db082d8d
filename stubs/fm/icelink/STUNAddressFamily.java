// Stand-in for fm.icelink.STUNAddressFamily of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class STUNAddressFamily
{
    public static byte getIPv4() { return 0x01; }
    public static byte getIPv6() { return 0x02; }
}
